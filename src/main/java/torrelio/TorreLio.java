/*
 * Runs a text hunting game on standard input and output, all inside one main method. Each pass of
 * the outer labeled loop spawns three enemies with random health. An inner turn loop then reads
 * menu choices until every enemy is at zero or below, the player falls, or the player retreats.
 * Player health and the health kit count carry across passes, while enemy names and health are
 * rerolled each pass. Each attack trades one random hit each way. After a won encounter a kit may
 * drop, then the player chooses to hunt again or leave.
 */
package torrelio;

import java.util.Random;
import java.util.Scanner;

/**
 * Has no fields: all game state is local to main, so each call to main starts with 80 HP and two
 * kits.
 */
public class TorreLio {
        
    /**
     * The args array is never read. Each prompt calls nextLine, which throws
     * NoSuchElementException if standard input ends, and that ends the program mid-game.
     */
    public static void main(String[] args) {
        // One Scanner on System.in serves every prompt. Each prompt consumes one whole line, so a
        // menu answer must be typed alone on its line: "1" matches, while "1 " or " 1" does not.
        Scanner in = new Scanner(System.in);
        // Random is created without a seed, so starting health, enemy names, damage rolls and kit
        // drops differ from run to run.
        Random rand = new Random();
        
        //When adding new enemies be sure to update these arrays.
        String[] firstEnemy = {"Venomite ","Hellion ","Shroud ","Witchling "};
        // Each pool is indexed with rand.nextInt(length), so any length from one upward works,
        // while an empty array would make nextInt throw IllegalArgumentException. Every name ends
        // in a space because the messages append text such as "has emerged!" or "for" directly
        // after it.
        String[] secondEnemy = {"Wraith Lord ","Hanibal ","Trapnid ","Wyvern "};
                
        // Pools are not mixed: slot 1 always draws from firstEnemy, slot 2 from secondEnemy and
        // slot 3 from thirdEnemy.
        String[] thirdEnemy = {"Spectre ","Predator ","Stalker ","Wolven "};

        
        // Used as an exclusive bound for starting enemy health, so rand.nextInt(150) yields 0 to
        // 149. An enemy can therefore start at 0 and show as hunted from the first turn.
        int maxEnemyHealth = 150;
        // Exclusive bound for the counterattack roll. Each attack the player makes costs 0 to 34
        // HP, whichever weapon is used.
        int enemyAttackDamage = 35;
        
        //Player stats
        int playerHealth = 80;
        int playerAttackDamage = 45;
        // The weapon values are exclusive upper bounds for a uniform roll, not fixed damage. The
        // Hollow Sword deals 0 to 49 per hit, an average of 24.5, and the Flame Scythe deals 0 to
        // 59.
        int hollowSwordDamage = 50;
        int flameScytheDamage = 60;
        
        // Shooting uses the same single roll as striking. The only differences between Strike and
        // Shoot are these bounds and the verb in the message. The Scrap Pistol deals 0 to 24, the
        // Hunting Rifle 0 to 34 and the Iron Crossbow 0 to 44.
        int scrapPistolDamage = 25;
        int huntingRifleDamage = 35;
        int ironCrossbowDamage = 45;
        
        // Starting kit count, which carries over between encounters and goes up only through drops
        // after a won encounter.
        int numHealthKits = 2;
        // Added with no upper limit, so playerHealth can pass its starting value: 80 + 30 = 110 if
        // a kit is used before taking damage.
        int healthKitHealAmount = 30;
        int healthKitDropChance = 50; //50% chance to recieve healthkit on kill
       
        // Never set to false anywhere, so the GAME loop ends only through the break on death or
        // the break on choosing to exit.
        boolean running = true;
        
        System.out.println("Welcome to the Hunting Grounds");
        
        // Label for the encounter loop. The retreat option uses continue GAME to jump straight to
        // a new encounter, skipping both the death check and the victory screen.
        GAME:
        while(running){
            System.out.println("---------------------------------------------");
            
            // All three health values are rerolled at the start of every encounter, including one
            // started by retreat. Player health is not reset here.
            int enemy1Health = rand.nextInt(maxEnemyHealth);
            int enemy2Health = rand.nextInt(maxEnemyHealth);
            int enemy3Health = rand.nextInt(maxEnemyHealth);
            
            // The name is picked fresh each encounter, so the same name can come back in a later
            // encounter even after it was slain.
            String enemy1 = firstEnemy[rand.nextInt(firstEnemy.length)];
            System.out.println("\t# A " + enemy1 + "has emerged! #\n");
            
            String enemy2 = secondEnemy[rand.nextInt(secondEnemy.length)];
            System.out.println("\t# A " + enemy2 + "has emerged! #\n");
            
            String enemy3 = thirdEnemy[rand.nextInt(thirdEnemy.length)];
            System.out.println("\t# A " + enemy3 + "has emerged! #\n");
                        
            // The loop keeps running while any one enemy is above 0. If all three roll 0 at the
            // start, the body never runs and the victory screen follows at once. A fallen player
            // leaves through a break instead of through this test.
            while(enemy1Health > 0 || enemy2Health > 0 || enemy3Health > 0){
                System.out.println("\tYour HP: " + playerHealth);
                // Health is printed as stored, so a slain enemy can show a negative value. For
                // example, 20 HP hit for 35 shows -15.
                System.out.println("\t" + enemy1 + "'s HP: " + enemy1Health);
                System.out.println("\t" + enemy2 + "'s HP: " + enemy2Health);
                System.out.println("\t" + enemy3 + "'s HP: " + enemy3Health);
                System.out.println("\n\tWhat would you like to do?");
                
                // A dead slot is labelled "* Hunted *" but its number is still accepted. Choosing
                // it prints the corpse message and costs no health.
                if(enemy1Health > 0) {
                System.out.println("\t1: Attack " + enemy1);
                }else {
                    System.out.println("\t1: * Hunted *");
                }
                if(enemy2Health > 0) {
                System.out.println("\t2: Attack " + enemy2);
                }else {
                    System.out.println("\t2: * Hunted *");
                }
                if(enemy3Health > 0) {
                System.out.println("\t3: Attack " + enemy3);
                }else {
                    System.out.println("\t3: * Hunted *");
                }
                System.out.println("\t4: Use Health Kit");
                System.out.println("\t5: Retreat");
                
                // Top-level choice for this turn. Anything other than the exact strings "1" to "5"
                // reaches the invalid-command branch without any health change.
                String input = in.nextLine();
                
                // break COMMAND leaves the whole command chain and goes back to the loop test. The
                // continue used for enemies 2 and 3 has the same effect, because nothing follows
                // the chain inside the loop body.
                COMMAND:
                        if(input.equals("1")){
                            // Health below 1 counts as dead, which matches the > 0 test of the
                            // turn loop. An enemy at 0 or -15 is refused here.
                            if(enemy1Health < 1) {
                                System.out.println("\tNo point attack a corpse . . .");
                                break COMMAND;
                            }
                               System.out.println("\tHow would you attack?");
                               System.out.println("\t1: Strike");
                               System.out.println("\t2: Shoot");
                               
                               // Second prompt of the attack path. An answer other than "1" or "2"
                               // matches no branch, so the turn ends with no damage on either side
                               // and the menu is shown again.
                               String attackinput = in.nextLine();
                               
                               if(attackinput.equals("1")){
                                   System.out.println("\tChoose a weapon:");
                                   System.out.println("\t1: Hollow Sword");
                                   System.out.println("\t2: Flame Scythe");
                                  
                                   // Weapon prompt. An unknown answer again changes nothing and
                                   // costs nothing.
                                   String strikeinput = in.nextLine();
                                   if(strikeinput.equals("1")){
                                       // Both rolls are drawn before either health changes, so the
                                       // enemy counterattacks even on the hit that kills it.
                                       // Example: enemy at 20 HP, sword roll 30 gives -10 and the
                                       // slain message, yet the player still loses a 0 to 34 roll.
                                       int damageDealt = rand.nextInt(hollowSwordDamage);
                                       int damageTaken = rand.nextInt(enemyAttackDamage);
                                      
                                       enemy1Health -= damageDealt;
                                       playerHealth -= damageTaken;
                                      
                                       System.out.println("\t> You strike the " + enemy1 + "for " + damageDealt +     " damage.");
                                       System.out.println("\t> You took "+ damageTaken + " damage from the " + enemy1);
                                 
                                      // The player's death is checked first. If the counterattack
                                      // brings playerHealth to 0 or below, the slain message is
                                      // not printed even when the enemy also dropped below 1.
                                      if(playerHealth >= 1) {                                           
                                           if(enemy1Health < 1){
                                           System.out.println("\t# " + enemy1 + " has been slain! #");
                                           }  
                                       }else{
                                  System.out.println("\t> You have been severely injured . . .");
                                  // This unlabeled break leaves the innermost loop, which is the
                                  // turn loop, not just the COMMAND block. Control goes to the
                                  // health check after the loop, which prints the death message
                                  // and ends the game.
                                  break;
                                      }  
                                   }else if(strikeinput.equals("2")){
                                  // Same steps as the sword branch, with the roll bounded by the
                                  // Flame Scythe value instead.
                                  int damageDealt = rand.nextInt(flameScytheDamage);
                                   int damageTaken = rand.nextInt(enemyAttackDamage);
                                  
                                  enemy1Health -= damageDealt;
                                  playerHealth -= damageTaken;
                                  
                                  System.out.println("\t> You strike the " + enemy1 + "for " + damageDealt +     " damage.");
                                  System.out.println("\t> You took "+ damageTaken + " damage from the " +     enemy1);
                                  
                                      if(playerHealth >= 1) {                                           
                                        if(enemy1Health < 1){
                                          System.out.println("\t# " + enemy1 + " has been slain! #");
                                         }  
                                   }else{
                                  System.out.println("\t> You have been severely injured . . .");
                                  break;
                                      }  
                                   }
                               
                               }else if(attackinput.equals("2")){
                                   System.out.println("\tChoose a weapon:");
                                   System.out.println("\t1: Scrap Pistol");
                                   System.out.println("\t2: Hunting Rifle");
                                   System.out.println("\t3: Iron Crossbow");
                                  
                                   String shootinput = in.nextLine();
                                   if(shootinput.equals("1")){
                                       // Same roll-then-apply steps as the strike branches, with
                                       // the smallest bound of the five weapons, 0 to 24. Against
                                       // an enemy near 149 HP this can take many turns.
                                       int damageDealt = rand.nextInt(scrapPistolDamage);
                                       int damageTaken = rand.nextInt(enemyAttackDamage);
                                      
                                       enemy1Health -= damageDealt;
                                       playerHealth -= damageTaken;
                                      
                                       System.out.println("\t> You shoot the " + enemy1 + "for " + damageDealt +           " damage.");
                                       System.out.println("\t> You took "+ damageTaken + " damage from the " +              enemy1);
                                 
                                      if(playerHealth >= 1) {                                           
                                           if(enemy1Health < 1){
                                           System.out.println("\t# " + enemy1 + " has been slain! #");
                                           }  
                                       }else{
                                  System.out.println("\t> You have been severely injured . . .");
                                  break;
                                      }  
                                   }else if(shootinput.equals("2")){
                                  // Hunting Rifle roll, 0 to 34, the same range as the enemy's
                                  // counterattack.
                                  int damageDealt = rand.nextInt(huntingRifleDamage);
                                   int damageTaken = rand.nextInt(enemyAttackDamage);
                                  
                                  enemy1Health -= damageDealt;
                                  playerHealth -= damageTaken;
                                  
                                  System.out.println("\t> You shoot the " + enemy1 + "for " + damageDealt +           " damage.");
                                  System.out.println("\t> You took "+ damageTaken + " damage from the " +              enemy1);
                                  
                                      if(playerHealth >= 1) {                                           
                                        if(enemy1Health < 1){
                                          System.out.println("\t# " + enemy1 + " has been slain! #");
                                         }  
                                   }else{
                                  System.out.println("\t> You have been severely injured . . .");
                                  break;
                                      }  
                                   }else if(shootinput.equals("3")){
                                  // Iron Crossbow roll, 0 to 44, the highest of the three ranged
                                  // weapons.
                                  int damageDealt = rand.nextInt(ironCrossbowDamage);
                                   int damageTaken = rand.nextInt(enemyAttackDamage);
                                  
                                  enemy1Health -= damageDealt;
                                  playerHealth -= damageTaken;
                                  
                                  System.out.println("\t> You shoot the " + enemy1 + "for " + damageDealt +           " damage.");
                                  System.out.println("\t> You took "+ damageTaken + " damage from the " +              enemy1);
                                  
                                      if(playerHealth >= 1) {                                           
                                        if(enemy1Health < 1){
                                          System.out.println("\t# " + enemy1 + " has been slain! #");
                                         }  
                                   }else{
                                  System.out.println("\t> You have been severely injured . . .");
                                  break;
                                      }  
                                   }
                               }    
                    }else if(input.equals("2")){
                                   
                                           // Enemy 2's branch repeats enemy 1's steps line for
                                           // line against enemy2Health and enemy2. Any change to
                                           // damage, messages or the death check must be copied
                                           // into all three enemy branches to keep them alike.
                                           if(enemy2Health < 1) {
                                            System.out.println("\tNo point attack a corpse . . .");
                                            // This returns to the turn loop without spending a
                                            // turn, the same as break COMMAND for enemy 1.
                                            continue;
                                        }
                                        System.out.println("\tHow would you attack?");
                                        System.out.println("\t1: Strike");
                                        System.out.println("\t2: Shoot");
                                       
                                        // Same two-level prompt as for enemy 1: attack type first,
                                        // then weapon, each read as its own line.
                                        String attackinput = in.nextLine();
                                       
                                        if(attackinput.equals("1")){
                                           System.out.println("\tChoose a weapon:");
                                           System.out.println("\t1: Hollow Sword");
                                           System.out.println("\t2: Flame Scythe");
                                          
                                           String strikeinput = in.nextLine();
                                           if(strikeinput.equals("1")){
                                               // Rolls and applies damage exactly as for enemy 1,
                                               // only against enemy2Health.
                                               int damageDealt = rand.nextInt(hollowSwordDamage);
                                               int damageTaken = rand.nextInt(enemyAttackDamage);
                                              
                                               enemy2Health -= damageDealt;
                                               playerHealth -= damageTaken;
                                              
                                               System.out.println("\t> You strike the " + enemy2 + "for " + damageDealt +     " damage.");
                                               System.out.println("\t> You took "+ damageTaken + " damage from the " + enemy2);
                                 
                                           if(playerHealth >= 1) {                                           
                                            if(enemy2Health < 1){
                                            System.out.println("\t# " + enemy2 + " has been slain! #");
                                           }  
                                            }else{
                                                System.out.println("\t> You have been severely injured . . .");
                                            // As for enemy 1, this break leaves the turn loop so
                                            // the death check below can end the game.
                                            break;
                                            }   
                                           }else if(strikeinput.equals("2")){
                                          int damageDealt = rand.nextInt(flameScytheDamage);
                                           int damageTaken = rand.nextInt(enemyAttackDamage);
                                          
                                          enemy2Health -= damageDealt;
                                          playerHealth -= damageTaken;
                                          
                                          System.out.println("\t> You strike the " + enemy2 + "for " + damageDealt +     " damage.");
                                          System.out.println("\t> You took "+ damageTaken + " damage from the " +     enemy2);
                                          
                                          if(playerHealth >= 1) {                                           
                                                if(enemy2Health < 1){
                                         System.out.println("\t# " + enemy2 + " has been slain! #");
                                          }  
                                            }else{
                                                System.out.println("\t> You have been severely injured . . .");
                                            break;
                                                }  
                                   }
                               
                               }else if(attackinput.equals("2")){
                                   System.out.println("\tChoose a weapon:");
                                   System.out.println("\t1: Scrap Pistol");
                                   System.out.println("\t2: Hunting Rifle");
                                   System.out.println("\t3: Iron Crossbow");
                                  
                                   String shootinput = in.nextLine();
                                   if(shootinput.equals("1")){
                                       int damageDealt = rand.nextInt(scrapPistolDamage);
                                       int damageTaken = rand.nextInt(enemyAttackDamage);
                                      
                                       enemy2Health -= damageDealt;
                                       playerHealth -= damageTaken;
                                      
                                       System.out.println("\t> You shoot the " + enemy2 + "for " + damageDealt + " damage.");
                                       System.out.println("\t> You took "+ damageTaken + " damage from the " + enemy2);
                                 
                                       if(playerHealth >= 1) {                                           
                                         if(enemy2Health < 1){
                                          System.out.println("\t# " + enemy2 + " has been slain! #");
                                        }  
                                            }else{
                                                System.out.println("\t> You have been severely injured . . .");
                                            break;
                                          }  
                                   }else if(shootinput.equals("2")){
                                  // Hunting Rifle against enemy 2, rolled 0 to 34 like the other
                                  // slots.
                                  int damageDealt = rand.nextInt(huntingRifleDamage);
                                   int damageTaken = rand.nextInt(enemyAttackDamage);
                                  
                                  enemy2Health -= damageDealt;
                                  playerHealth -= damageTaken;
                                  
                                  System.out.println("\t> You shoot the " + enemy2 + "for " + damageDealt +           " damage.");
                                  System.out.println("\t> You took "+ damageTaken + " damage from the " +              enemy2);
                                  
                                      if(playerHealth >= 1) {                                           
                                        if(enemy2Health < 1){
                                          System.out.println("\t# " + enemy2 + " has been slain! #");
                                         }  
                                   }else{
                                  System.out.println("\t> You have been severely injured . . .");
                                  break;
                                      }  
                                   }else if(shootinput.equals("3")){
                                  int damageDealt = rand.nextInt(ironCrossbowDamage);
                                   int damageTaken = rand.nextInt(enemyAttackDamage);
                                  
                                  enemy2Health -= damageDealt;
                                  playerHealth -= damageTaken;
                                  
                                  System.out.println("\t> You shoot the " + enemy2 + "for " + damageDealt +           " damage.");
                                  System.out.println("\t> You took "+ damageTaken + " damage from the " +              enemy2);
                                  
                                      if(playerHealth >= 1) {                                           
                                        if(enemy2Health < 1){
                                          System.out.println("\t# " + enemy2 + " has been slain! #");
                                         }  
                                   }else{
                                  System.out.println("\t> You have been severely injured . . .");
                                  break;
                                      }  
                                   }   
                               }
                            
                    }else if (input.equals("3")) {
                                 // Enemy 3's corpse guard. As for enemy 2, continue returns to the
                                 // turn loop test without spending a turn.
                                 if(enemy3Health < 1) {
                                 System.out.println("\tNo point attack a corpse . . .");
                                 continue;
                                }
                                 System.out.println("\tHow would you attack?");
                                 System.out.println("\t1: Strike");
                                 System.out.println("\t2: Shoot");

                                 // Same attack-type prompt as the other slots. An unknown answer
                                 // leaves enemy3Health and playerHealth unchanged.
                                 String attackinput = in.nextLine();

                                 if(attackinput.equals("1")){
                                    System.out.println("\tChoose a weapon:");
                                    System.out.println("\t1: Hollow Sword");
                                    System.out.println("\t2: Flame Scythe");

                                    String strikeinput = in.nextLine();
                                    if(strikeinput.equals("1")){
                                        // Sword roll against enemy 3. The counterattack is still
                                        // drawn from the shared enemyAttackDamage bound, so all
                                        // three slots hit equally hard.
                                        int damageDealt = rand.nextInt(hollowSwordDamage);
                                        int damageTaken = rand.nextInt(enemyAttackDamage);

                                        enemy3Health -= damageDealt;
                                        playerHealth -= damageTaken;

                                        System.out.println("\t> You strike the " + enemy3 + "for " + damageDealt +     " damage.");
                                        System.out.println("\t> You took "+ damageTaken + " damage from the " + enemy3);

                                    if(playerHealth >= 1) {                                           
                                     if(enemy3Health < 1){
                                     System.out.println("\t# " + enemy3 + " has been slain! #");
                                    }  
                                     }else{
                                    System.out.println("\t> You have been severely injured . . .");
                                    // Leaves the turn loop on a fatal counterattack, as in the
                                    // other slots.
                                    break;
                                     }   
                                    }else if(strikeinput.equals("2")){
                                   int damageDealt = rand.nextInt(flameScytheDamage);
                                    int damageTaken = rand.nextInt(enemyAttackDamage);

                                   enemy3Health -= damageDealt;
                                   playerHealth -= damageTaken;

                                   System.out.println("\t> You strike the " + enemy3 + "for " + damageDealt +     " damage.");
                                   System.out.println("\t> You took "+ damageTaken + " damage from the " +     enemy3);

                                   if(playerHealth >= 1) {                                           
                                         if(enemy3Health < 1){
                                  System.out.println("\t# " + enemy3 + " has been slain! #");
                                   }  
                                     }else{
                                         System.out.println("\t> You have been severely injured . . .");
                                     break;
                                         }  
                            }

                        }else if(attackinput.equals("2")){
                            System.out.println("\tChoose a weapon:");
                            System.out.println("\t1: Scrap Pistol");
                            System.out.println("\t2: Hunting Rifle");
                            System.out.println("\t3: Iron Crossbow");

                            String shootinput = in.nextLine();
                            if(shootinput.equals("1")){
                                // Scrap Pistol against enemy 3, the same 0 to 24 range as in the
                                // other slots.
                                int damageDealt = rand.nextInt(scrapPistolDamage);
                                int damageTaken = rand.nextInt(enemyAttackDamage);

                                enemy3Health -= damageDealt;
                                playerHealth -= damageTaken;

                                System.out.println("\t> You shoot the " + enemy3 + "for " + damageDealt + " damage.");
                                System.out.println("\t> You took "+ damageTaken + " damage from the " + enemy3);

                                if(playerHealth >= 1) {                                           
                                  if(enemy3Health < 1){
                                   System.out.println("\t# " + enemy3 + " has been slain! #");
                                 }  
                                 }else{
                                 System.out.println("\t> You have been severely injured . . .");
                                 break;
                                  }  
                            }else if(shootinput.equals("2")){
                           int damageDealt = rand.nextInt(huntingRifleDamage);
                            int damageTaken = rand.nextInt(enemyAttackDamage);

                           enemy3Health -= damageDealt;
                           playerHealth -= damageTaken;

                           System.out.println("\t> You shoot the " + enemy3 + "for " + damageDealt +           " damage.");
                           System.out.println("\t> You took "+ damageTaken + " damage from the " + enemy3);

                               if(playerHealth >= 1) {                                           
                                 if(enemy3Health < 1){
                                   System.out.println("\t# " + enemy3 + " has been slain! #");
                                  }  
                            }else{
                           System.out.println("\t> You have been severely injured . . .");
                           break;
                               }  
                            }else if(shootinput.equals("3")){
                           int damageDealt = rand.nextInt(ironCrossbowDamage);
                            int damageTaken = rand.nextInt(enemyAttackDamage);

                           enemy3Health -= damageDealt;
                           playerHealth -= damageTaken;

                           System.out.println("\t> You shoot the " + enemy3 + "for " + damageDealt +           " damage.");
                           System.out.println("\t> You took "+ damageTaken + " damage from the " + enemy3);

                               if(playerHealth >= 1) {                                           
                                 if(enemy3Health < 1){
                                   System.out.println("\t# " + enemy3 + " has been slain! #");
                                  }  
                            }else{
                           System.out.println("\t> You have been severely injured . . .");
                           break;
                               }  
                            }   
                        }
                    
                    
                    }else if(input.equals("4")){
                        // Kits are used only while the count is above 0, so the count never goes
                        // negative. Healing draws no counterattack, so a kit always adds the full
                        // amount for that turn.
                        if(numHealthKits > 0) {
                            playerHealth += healthKitHealAmount;
                            numHealthKits--;
                            System.out.println("\t> You used a health Kit, healing yourself for " +         healthKitHealAmount + " HP."
                                    +"\n\t> You now have "+ playerHealth + " HP."
                                    +"\n\t> You have "+ numHealthKits + " health kits left."
                            + "\n");
                        }else{
                            // Nothing changes when no kits remain, and the menu is shown again on
                            // the next pass.
                            System.out.println("\t> You have no health kits left. Slaying an enemy might offer you additional health kits.");
                        }
                            
                    }else if(input.equals("5")){
                        // Retreat keeps playerHealth and numHealthKits as they are. Because the
                        // drop roll sits on the victory path, no kit can drop from a retreat.
                        System.out.println("\tYou stepped back from " + enemy1 + ".");
                        // Retreating starts a fresh encounter without the victory screen
                        continue GAME;
                        
                    }else{
                        // Invalid input costs nothing. The loop test and the menu simply run
                        // again.
                        System.out.println("\tInvalid Command . . .");
                    }
                
            }if(playerHealth < 1){
                System.out.println("You Died . . .");
                // No replay prompt follows a death. Control goes straight to the closing lines
                // after the GAME loop.
                break;
            }
            
            // Victory block, reached only when all enemies are down and the player is still above
            // 0 HP.
            System.out.println("-------------------------------------------------");
            System.out.println(" # " + enemy1 + " was defeated! # ");
            System.out.println(" # You have " + playerHealth + " HP left. #");
            // nextInt(100) yields 0 to 99, so "< 50" holds for 50 of the 100 values, a 50% chance.
            // A value of 100 would make every drop certain and 0 would make drops impossible.
            if(rand.nextInt(100) < healthKitDropChance) {
                // At most one kit per won encounter, however many enemies were slain in it.
                numHealthKits++;
                System.out.println(" # The " + enemy1 + " dropped a health kit. # ");
                System.out.println("# You now have "+ numHealthKits + " health kit(s). # ");
            }
            System.out.println("-------------------------------------------------");
            
            System.out.println("What would you like to do?");
            System.out.println("1. Continue Hunting");
            System.out.println("2. Exit Hunting Grounds");
            
            // A new input variable; the one read during turns belongs to the turn loop's body and
            // is out of scope here.
            String input = in.nextLine();
            
            // Re-prompts until the line is exactly "1" or "2", so the branches below only ever see
            // those two values.
            while (!input.equals("1") && !input.equals("2")) {
                System.out.println("Invalid Command . . .");
                input =in.nextLine();
            }
            
            // Choosing "1" falls through to the end of the GAME body, so the next pass spawns
            // fresh enemies while health and kits carry over.
            if(input.equals("1")){
                System.out.println("You Continue Your Hunt . . . ");
            } else if(input.equals("2")) {
                System.out.println("You exit the Hunting Grounds with your hunt complete . . .");
                // This break leaves the GAME loop. It is the only way to end the game other than
                // death.
                break;
            } 
            
        } 
        
        // Printed after both a death and a voluntary exit, since both leave the GAME loop by a
        // break.
        System.out.println("# # # # # # # # # # ");
        System.out.println("# THANK YOU FOR PLAYING! #");
        System.out.println(" # # # # # # # # # # ");
    }
    
}

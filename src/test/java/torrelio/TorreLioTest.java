/*
 * Runs the TorreLio game's main against a scripted keyboard and a captured System.out, then checks
 * what it prints against regular expressions. play sits at the centre: its InputStream calls a
 * player function only when the game has used up every typed byte, passes it the output printed
 * since the previous answer, and records that text as one screen. Each test is therefore a
 * function from screen to answer, and it keeps its running state in one-element arrays that the
 * lambda can change. Status and turn read the status block and menu that end a screen. Tests whose
 * outcome depends on the rolls play up to twenty games until one succeeds.
 */
package torrelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Plays the game through main as a player at a terminal does. main rolls with its own unseeded
 * Random, so each test either checks what holds for every roll or chooses its next line from
 * what the game has printed so far.
 */
class TorreLioTest {

    /**
     * Printed last on every way out of the game, both an exit by choice and a death.
     */
    private static final String BANNER =
            "# # # # # # # # # # \n# THANK YOU FOR PLAYING! #\n # # # # # # # # # # \n";

    /** One encounter as it starts: its three enemies, the status lines and the turn menu. */
    private static final Pattern ENCOUNTER = Pattern.compile("-{45}\n"
            + "\t# A (Venomite|Hellion|Shroud|Witchling) has emerged! #\n\n"
            + "\t# A (Wraith Lord|Hanibal|Trapnid|Wyvern) has emerged! #\n\n"
            + "\t# A (Spectre|Predator|Stalker|Wolven) has emerged! #\n\n"
            + "\tYour HP: (\\d+)\n\t\\1 's HP: (\\d+)\n\t\\2 's HP: (\\d+)\n\t\\3 's HP: (\\d+)\n"
            + "\n\tWhat would you like to do\\?\n"
            + "\t1: (Attack \\1 |\\* Hunted \\*)\n\t2: (Attack \\2 |\\* Hunted \\*)\n"
            + "\t3: (Attack \\3 |\\* Hunted \\*)\n\t4: Use Health Kit\n\t5: Retreat\n");

    /**
     * Group 1 is the defeated enemy's name, group 2 the player's HP and group 3 the new kit count,
     * which is present only when a kit dropped; the closing menu must end the screen.
     */
    private static final Pattern VICTORY = Pattern.compile("-{49}\n # (.*) was defeated! # \n"
            + " # You have (-?\\d+) HP left. #\n"
            + "(?: # The \\1 dropped a health kit. # \n# You now have (\\d+) health kit\\(s\\). # \n)?"
            + "-{49}\nWhat would you like to do\\?\n1. Continue Hunting\n2. Exit Hunting Grounds\n");

    /**
     * Matches only the start of a counterattack line, so find picks the first such line on a
     * screen and group 1 is the damage taken.
     */
    private static final Pattern TOOK = Pattern.compile("\t> You took (\\d+) damage from the ");

    /** The HP in a screen's status lines, the player's first, and the enemies' names as shown. */
    private record Status(int[] hp, String[] name) {
        /**
         * Each name group keeps the space the game prints before "'s", so patterns built from a
         * name add no space of their own; HP may be negative because a blow can take an enemy
         * below zero.
         */
        private static final Pattern LINES = Pattern.compile("\tYour HP: (-?\\d+)\n"
                + "\t(.*)'s HP: (-?\\d+)\n\t(.*)'s HP: (-?\\d+)\n\t(.*)'s HP: (-?\\d+)\n");

        /**
         * Reads the first status block on the screen, and the test fails if there is none.
         */
        static Status of(String screen) {
            Matcher lines = LINES.matcher(screen);
            assertTrue(lines.find(), screen);
            // Index 0 holds the player's HP and indexes 1 to 3 hold the enemies in menu order.
            int[] hp = {Integer.parseInt(lines.group(1)), Integer.parseInt(lines.group(3)),
                Integer.parseInt(lines.group(5)), Integer.parseInt(lines.group(7))};
            // Index 0 is null, so the name of the enemy chosen with menu key i sits at index i.
            return new Status(hp, new String[] {null, lines.group(2), lines.group(4), lines.group(6)});
        }
    }

    /**
     * Runs main with System.in and System.out taken over. Each time the game waits for input the
     * player is shown what it printed since the last answer and gives the next line or lines, or
     * null to close the input. Returns each screen answered and, last, what was printed after.
     */
    private static List<String> play(Function<String, String> player) {
        List<String> screens = new ArrayList<>();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Answers reads lazily, so a screen is taken at the moment main blocks for input and not
        // before.
        InputStream keyboard = new InputStream() {
            private byte[] typed = {};
            private int at;
            private boolean closed;

            @Override
            public int read(byte[] buffer, int offset, int length) {
                // The player is asked again only when every byte of the last answer has been read;
                // if a single answer holds several lines, the later prompts read them without a
                // new screen, and their output joins the next screen.
                if (at == typed.length) {
                    String screen = printed.toString(StandardCharsets.UTF_8);
                    // Once closed, the stream stays at end of input; past 20000 screens it closes
                    // on its own, so a game that never ends still returns.
                    String answer = closed || screens.size() > 20000 ? null : player.apply(screen);
                    if (answer == null) {
                        closed = true;
                        return -1;
                    }
                    screens.add(screen);
                    // Resetting after the screen is stored makes the next screen hold only what
                    // was printed after this answer.
                    printed.reset();
                    // The newline completes the last line the game is waiting to read.
                    typed = (answer + "\n").getBytes(StandardCharsets.UTF_8);
                    at = 0;
                }
                // Returns at most what remains of the answer and never waits for more, so the game
                // reads the whole answer in one call if its buffer is large enough.
                int count = Math.min(length, typed.length - at);
                System.arraycopy(typed, at, buffer, offset, count);
                at += count;
                return count;
            }

            @Override
            public int read() {
                byte[] one = new byte[1];
                // The single-byte form goes through the buffered read so that both share one
                // cursor, and the mask turns a signed byte into the 0 to 255 range the contract
                // requires.
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }
        };
        InputStream systemIn = System.in;
        PrintStream systemOut = System.out;
        System.setIn(keyboard);
        // Auto-flush is on, so the bytes the game prints are in printed when the keyboard looks at
        // them.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            TorreLio.main(new String[0]);
        } catch (NoSuchElementException inputClosed) {
            // main ends this way once its input is closed
        } finally {
            // Restored in finally so that a failed assertion thrown from inside the player does
            // not leave the next test on the fake streams.
            System.setIn(systemIn);
            System.setOut(systemOut);
        }
        // Holds the output after the last answer, for example the exit or death text, or an empty
        // string if nothing followed.
        screens.add(printed.toString(StandardCharsets.UTF_8));
        return screens;
    }

    /**
     * Gives the lines in order, then null, which closes the input and ends the game.
     */
    private static Function<String, String> keys(String... lines) {
        Deque<String> left = new ArrayDeque<>(List.of(lines));
        return screen -> left.poll();
    }

    /** The status lines and turn menu that end a screen. */
    private static String turn(String screen) {
        // lastIndexOf picks the final status block, so any messages printed above it are cut off.
        return screen.substring(screen.lastIndexOf("\tYour HP: "));
    }

    @Test
    void everyEncounterBringsOneEnemyFromEachListAndTheTurnMenu() {
        // Counts screens that are not victory screens; the hundredth one closes the input.
        int[] encounters = {0};
        List<String> screens = play(screen ->
                screen.contains("Continue Hunting") ? "1" : ++encounters[0] < 100 ? "5" : null);

        assertTrue(screens.get(0).startsWith("Welcome to the Hunting Grounds\n-"), screens.get(0));
        Set<String> names = new HashSet<>();
        for (String screen : screens) {
            if (screen.contains("Continue Hunting")) {
                continue;
            }
            Matcher encounter = ENCOUNTER.matcher(screen);
            // The match must run to the end of the screen, so the turn menu is the last thing
            // printed before the game waits.
            assertTrue(encounter.find() && encounter.end() == screen.length(), screen);
            // Group 4 is the player's HP, which stays at 80 because this test only retreats and
            // never takes damage.
            assertEquals("80", encounter.group(4), screen);
            for (int enemy = 1; enemy <= 3; enemy++) {
                int hp = Integer.parseInt(encounter.group(4 + enemy));
                assertTrue(hp < 150, screen);
                // An enemy can start an encounter at 0 HP, and the menu marks it as Hunted exactly
                // when that happens.
                assertEquals(hp == 0, encounter.group(7 + enemy).startsWith("*"), screen);
                names.add(encounter.group(enemy));
            }
        }
        // Relies on 100 encounters being enough for every name in all three lists to turn up.
        assertEquals(Set.of("Venomite", "Hellion", "Shroud", "Witchling", "Wraith Lord", "Hanibal",
                "Trapnid", "Wyvern", "Spectre", "Predator", "Stalker", "Wolven"), names);
    }

    /** Each enemy slot with each attack and weapon, and the weapon's exclusive damage bound. */
    static Stream<Arguments> everyEnemyWithEveryWeapon() {
        // Each row holds the attack key, the weapon key and a bound that every hit from that
        // weapon stays below; attack 1 offers two weapons and attack 2 offers three.
        int[][] weapons = {{1, 1, 50}, {1, 2, 60}, {2, 1, 25}, {2, 2, 35}, {2, 3, 45}};
        // Three slots times five weapons makes fifteen cases.
        return IntStream.rangeClosed(1, 3).boxed().flatMap(enemy ->
                Arrays.stream(weapons).map(weapon -> Arguments.of(enemy, weapon[0], weapon[1], weapon[2])));
    }

    @ParameterizedTest(name = "enemy {0}, attack {1}, weapon {2}")
    @MethodSource("everyEnemyWithEveryWeapon")
    void anAttackHurtsTheChosenEnemyAloneUntilItIsSlain(int enemy, int attack, int weapon, int bound) {
        String verb = attack == 1 ? "strike" : "shoot";
        // Retreat until the chosen enemy is nearly dead, then attack it until it falls; the other
        // two stay alive so that the turn menu follows. A game lost before that is played again.
        for (int game = 0; game < 20; game++) {
            // before holds the status shown when the attack was ordered and stays null until the
            // first attack.
            Status[] before = {null};
            boolean[] slain = {false};
            play(screen -> {
                if (screen.contains("Continue Hunting")) {
                    return "1";
                }
                Status now = Status.of(screen);
                // The player must still be alive on every screen the game asks about.
                assertTrue(now.hp[0] > 0, "the game went on after the player fell:\n" + screen);
                if (before[0] != null) {
                    String name = before[0].name[enemy];
                    // The name already ends in a space, which is why "for" follows it directly.
                    Matcher hit = Pattern.compile("\t> You " + verb + " the " + Pattern.quote(name)
                            + "for (\\d+) damage.\n\t> You took (\\d+) damage from the "
                            + Pattern.quote(name) + "\n").matcher(screen);
                    assertTrue(hit.find(), screen);
                    int dealt = Integer.parseInt(hit.group(1));
                    int taken = Integer.parseInt(hit.group(2));
                    assertTrue(dealt < bound && taken < 35, screen);
                    // Only the player and the chosen enemy change; for example, enemy 2 at 8 HP
                    // hit for 12 with 20 taken goes from {80, 50, 8, 70} to {60, 50, -4, 70}.
                    for (int i = 0; i <= 3; i++) {
                        int lost = i == 0 ? taken : i == enemy ? dealt : 0;
                        assertEquals(before[0].hp[i] - lost, now.hp[i], screen);
                    }
                    boolean down = now.hp[enemy] < 1;
                    // The slain message and the Hunted menu entry must both appear exactly when
                    // the enemy drops below 1.
                    assertEquals(down, screen.contains("\t# " + name + " has been slain! #\n"), screen);
                    assertEquals(down, screen.contains("\t" + enemy + ": * Hunted *\n"), screen);
                    if (down) {
                        slain[0] = true;
                        // Closing the input ends this game as a success.
                        return null;
                    }
                }
                // If the other two were dead, a kill would bring the victory screen and not the
                // turn menu this check reads.
                boolean othersAlive = IntStream.rangeClosed(1, 3).allMatch(i -> i == enemy || now.hp[i] > 0);
                // Retreats until the chosen enemy is alive at 10 HP or less, which keeps the
                // attacks needed, and the damage the player takes, small.
                if (now.hp[enemy] < 1 || now.hp[enemy] > 10 || !othersAlive) {
                    return "5";
                }
                before[0] = now;
                // Answers the target, attack and weapon prompts in one go.
                return enemy + "\n" + attack + "\n" + weapon;
            });
            if (slain[0]) {
                return;
            }
        }
        fail("the enemy was never slain");
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3})
    void attackingAHuntedEnemySpendsNoTurn(int enemy) {
        // Holds the screen on which the Hunted enemy was chosen; once it is set, the next call
        // closes the input.
        String[] shown = {null};
        List<String> screens = play(screen -> {
            if (shown[0] != null) {
                return null;
            }
            if (screen.contains("Continue Hunting")) {
                return "1";
            }
            // An encounter that starts with this slot at 0 HP is the only way to reach a Hunted
            // entry without fighting.
            if (Status.of(screen).hp[enemy] > 0) {
                return "5";
            }
            shown[0] = screen;
            return String.valueOf(enemy);
        });
        // Attacking a corpse prints only the message, then the same status and menu, with no
        // counterattack.
        assertEquals("\tNo point attack a corpse . . .\n" + turn(shown[0]), screens.get(screens.size() - 1));
    }

    @Test
    void healthKitsHealThirtyUntilNoneAreLeft() {
        List<String> screens = play(keys("4", "4", "4"));

        // The player starts at 80 HP with two kits, so the first kit heals to 110 and the second
        // to 140; the enemies' HP must be the same as before, since healing draws no
        // counterattack.
        assertEquals("\t> You used a health Kit, healing yourself for 30 HP.\n\t> You now have 110 HP.\n"
                + "\t> You have 1 health kits left.\n\n"
                + turn(screens.get(0)).replace("Your HP: 80\n", "Your HP: 110\n"), screens.get(1));
        assertEquals("\t> You used a health Kit, healing yourself for 30 HP.\n\t> You now have 140 HP.\n"
                + "\t> You have 0 health kits left.\n\n"
                + turn(screens.get(1)).replace("Your HP: 110\n", "Your HP: 140\n"), screens.get(2));
        // With no kits left, the status is shown again unchanged.
        assertEquals("\t> You have no health kits left. Slaying an enemy might offer you additional health kits.\n"
                + turn(screens.get(2)), screens.get(3));
    }

    @Test
    void retreatingBringsThreeNewEnemiesAndKeepsHealthAndKits() {
        List<String> screens = play(keys("4", "5", "4"));

        String back = screens.get(2);
        // name[1] already ends in a space, so the line reads "from <name> ." with the space before
        // the full stop.
        String stepped = "\tYou stepped back from " + Status.of(screens.get(1)).name[1] + ".\n";
        // After the stepped-back line, the rest of the screen must be exactly one new encounter.
        assertTrue(back.startsWith(stepped)
                && ENCOUNTER.matcher(back).region(stepped.length(), back.length()).matches(), back);
        assertEquals(110, Status.of(back).hp[0], back);
        // Reaching 0 kits on the second heal shows the kit count carried across the retreat.
        assertTrue(screens.get(3).contains("\t> You now have 140 HP.\n\t> You have 0 health kits left.\n"),
                screens.get(3));
    }

    @Test
    void clearingAnEncounterShowsTheVictoryScreenThenContinuesOrExits() {
        // Retreat until every enemy is weak, heal while kits last, and clear two encounters; the
        // answers at the first victory screen are an invalid one, then "1", and at the second "2".
        for (int game = 0; game < 20; game++) {
            // kits follows the kit count, starting from the two the player begins with; left is
            // the HP expected after continuing, or -1 while none is pending.
            int[] kits = {2};
            int[] victories = {0};
            int[] left = {-1};
            Status[] last = {null};
            List<String> screens = play(screen -> {
                // The invalid "0" given at the first victory screen gets this screen alone, with
                // no tab and no menu.
                if (screen.equals("Invalid Command . . .\n")) {
                    return "1";
                }
                // The HP expected now is the last HP shown less the damage taken on this screen,
                // starting from 80.
                int hp = last[0] == null ? 80 : last[0].hp[0];
                Matcher took = TOOK.matcher(screen);
                if (took.find()) {
                    hp -= Integer.parseInt(took.group(1));
                }
                if (left[0] >= 0) {
                    // Continuing prints this line, then a new encounter that keeps the player's
                    // HP.
                    assertTrue(screen.startsWith("You Continue Your Hunt . . . \n-"), screen);
                    assertEquals(left[0], Status.of(screen).hp[0], screen);
                    left[0] = -1;
                }
                Matcher victory = VICTORY.matcher(screen);
                if (victory.find()) {
                    assertEquals(screen.length(), victory.end(), screen);
                    assertEquals(hp, Integer.parseInt(victory.group(2)), screen);
                    // find(0) searches again from the start; when the final blow drew a
                    // counterattack, the victory screen must name the enemy shown in slot 1 of the
                    // last status.
                    if (took.find(0)) {
                        assertEquals(last[0].name[1], victory.group(1), screen);
                    }
                    if (victory.group(3) != null) {
                        // A drop raises the tracked count by one, and the screen must show that
                        // count.
                        assertEquals(++kits[0], Integer.parseInt(victory.group(3)), screen);
                    }
                    if (++victories[0] == 1) {
                        left[0] = hp;
                        // "0" is not a listed choice, so the victory menu is checked for rejecting
                        // it before "1" is sent.
                        return "0";
                    }
                    return "2";
                }
                last[0] = Status.of(screen);
                // A kit is used below 35 HP while any remain, since every counterattack seen does
                // less than 35.
                if (last[0].hp[0] < 35 && kits[0] > 0) {
                    kits[0]--;
                    return "4";
                }
                // Retreats while any enemy is above 20 HP, so each fight starts with weak enemies.
                for (int enemy = 1; enemy <= 3; enemy++) {
                    if (last[0].hp[enemy] > 20) {
                        return "5";
                    }
                }
                // Attacks the first living enemy with attack 1 and weapon 2.
                int target = IntStream.rangeClosed(1, 3).filter(i -> last[0].hp[i] > 0).findFirst().getAsInt();
                return target + "\n1\n2";
            });
            // A game that fails to clear two encounters, because the player died, is played again.
            if (victories[0] == 2) {
                assertEquals("You exit the Hunting Grounds with your hunt complete . . .\n" + BANNER,
                        screens.get(screens.size() - 1));
                return;
            }
        }
        fail("two encounters were never cleared");
    }

    @ParameterizedTest(name = "enemy {0}, attack {1}, weapon {2}")
    @MethodSource("everyEnemyWithEveryWeapon")
    void theGameEndsWhenThePlayerFallsBelowOneHp(int enemy, int attack, int weapon, int bound) {
        // Only an enemy that no single blow can kill is attacked, so the player falls first.
        Status[] before = {null};
        List<String> screens = play(screen -> {
            if (screen.contains("Continue Hunting")) {
                return "1";
            }
            Matcher took = TOOK.matcher(screen);
            // Every counterattack must be below 35.
            assertTrue(!took.find() || Integer.parseInt(took.group(1)) < 35, screen);
            before[0] = Status.of(screen);
            // Attacks only while the target has at least the weapon's bound in HP, so no single
            // hit can kill it; for example, weapon 2 of attack 2 (bound 25) against 30 HP leaves
            // it at 6 or more. Below the bound the player retreats, so no enemy dies and the
            // player falls first.
            return before[0].hp[enemy] < bound ? "5" : enemy + "\n" + attack + "\n" + weapon;
        });

        String end = screens.get(screens.size() - 1);
        Matcher took = TOOK.matcher(end);
        assertTrue(took.find(), end);
        int taken = Integer.parseInt(took.group(1));
        // The last counterattack took the HP from the last status shown to below 1.
        assertTrue(taken < 35 && before[0].hp[0] - taken < 1, end);
        assertTrue(end.endsWith("\n\t> You have been severely injured . . .\nYou Died . . .\n" + BANNER), end);
        assertTrue(!end.contains("was defeated") && !end.contains("has been slain"), end);
    }

    @Test
    void anythingButAListedNumberChangesNothing() {
        // A listed number with a trailing space is expected to be rejected like the other two.
        Deque<String> keys = new ArrayDeque<>(List.of("9", "", "1 "));
        String[] start = {null};
        List<String> screens = play(screen -> {
            // On the first screen, records the turn and queues attacks on a living enemy, since a
            // Hunted one would give the corpse message instead.
            if (start[0] == null) {
                start[0] = turn(screen);
                int[] hp = Status.of(screen).hp;
                int alive = IntStream.rangeClosed(1, 3).filter(i -> hp[i] > 0).findFirst().getAsInt();
                // Attack 3 does not exist, attack 1 has no weapon 3 and attack 2 has no weapon 4.
                keys.addAll(List.of(alive + "\n3", alive + "\n1\n3", alive + "\n2\n4"));
            }
            return keys.poll();
        });

        for (int i = 1; i <= 3; i++) {
            // Screens 1 to 3 each show the invalid message, then the starting turn unchanged.
            assertEquals("\tInvalid Command . . .\n" + start[0], screens.get(i));
        }
        for (int i = 4; i <= 6; i++) {
            // Screens 4 to 6 start at the attack prompt because the enemy choice was read from the
            // same answer, and end with the starting turn with no damage dealt or taken.
            assertTrue(screens.get(i).startsWith("\tHow would you attack?\n"), screens.get(i));
            assertTrue(screens.get(i).endsWith(start[0]) && !screens.get(i).contains("damage"), screens.get(i));
        }
    }
}

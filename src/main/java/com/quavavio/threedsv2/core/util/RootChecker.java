/*
 * Reports signs of a rooted device, and separately of an emulator, from file existence under fixed
 * directories, a PackageManager lookup and android.os.Build properties. isRooted runs
 * findSuBinary, findSuperuserAPK and checkMagiskInstallation and concatenates their messages, each
 * empty when its check finds nothing. findSuBinary and findApkInPaths search through
 * findFileInPaths, which joins its hits with joinPaths. Each method also rewrites the shared
 * static counters stateCounter and checkCounter, and the parity of a freshly computed counter
 * picks between paired branches, so the branch taken depends on the earlier call history.
 */
package com.quavavio.threedsv2.core.util;

import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class to check if the device is rooted.
 */
public class RootChecker {

    // Counters whose parity selects the branches taken below
    private static int stateCounter;
    private static int checkCounter;

    static {
        checkCounter = 1;
        // -2 - ~(x + 122) equals x + 121, so with stateCounter still 0 this sets checkCounter to
        // 121, replacing the 1 written just before.
        checkCounter = (-2 - ~(stateCounter + 122)) % 128;
    }

    /**
     * Directory prefixes searched for su; each ends with a slash so findFileInPaths can append a
     * file name directly.
     */
    public static final List<String> BINARY_PATHS = Arrays.asList("/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/");
    public static final List<String> APK_PATHS = Arrays.asList("/system/app/");


    /**
     * Starts from element 0 and puts ", " before each later entry, so the list must be non-empty;
     * findFileInPaths only calls it after at least one hit.
     */
    private static String joinPaths(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(list.get(0));
        int counter = checkCounter;
        // This bit mix equals checkCounter + 123, so from 121 it gives 244 % 128 = 116.
        stateCounter = ((counter & ~0x7b | ~counter & 0x7b) - ~((counter & 0x7b) << 1) - 1) % 128;
        int n = 1;
        while (n < list.size()) {
            int checkAfterValue = stateCounter + 41;
            checkCounter = checkAfterValue % 128;
            if (checkAfterValue % 2 == 0) {
                stringBuilder.append(", ").append(list.get(n));
                n += 165;
                n = ((n | -87) << 1) - (n ^ -87) - 1;
            } else {
                stringBuilder.append(", ").append(list.get(n));
                n += 1;
            }
            checkCounter = (stateCounter + 19) % 128;
        }
        String joined = stringBuilder.toString();
        int state = stateCounter;
        int low = state & 0x2f;
        int doubled = (state ^ 0x2f | low) << 1;
        int negated = -((state | 0x2f) & ~low);
        // doubled + negated reduces to state + 47, whose parity picks the branch below.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        checkCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 3 / 0;
        }
        return joined;
    }

    public static String checkMagiskInstallation(PackageManager packageManager) {
        int state = stateCounter;
        int mixed = state ^ 43;
        // Reduces to stateCounter + 43.
        checkCounter = (((state & 43 | mixed) << 1) - mixed) % 128;
        try {
            // A NameNotFoundException from this lookup yields an empty message; a lookup that
            // returns normally yields the fixed message below.
            packageManager.getPackageInfo("", 1);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        int counter = checkCounter;
        // Reduces to counter + 75.
        stateCounter = (((counter | 75) << 1) - (counter ^ 75)) % 128;
        return "Magisk is installed. ";
    }

    /**
     * Appends .apk when the name lacks it, searches APK_PATHS and returns the name followed by the
     * hits, or an empty string when nothing exists.
     */
    private static String findApkInPaths(String string) {
        int state = stateCounter;
        int low = state & 53;
        int high = state ^ 53 | low;
        // low & high is low and high | low is high, so next is (state & 53) + (state | 53), that
        // is state + 53.
        int next = (low & high) + (high | low);
        checkCounter = next % 128;
        if (next % 2 == 0) {
            string.endsWith(".apk");
            throw null;
        }
        if (!string.endsWith(".apk")) {
            // Example: "Superuser" becomes "Superuser.apk", so the search tests
            // "/system/app/Superuser.apk".
            string = new StringBuilder().append(string).append(".apk").toString();
            int counter = checkCounter;
            stateCounter = ((counter ^ 85) + ((counter & 85) << 1)) % 128;
        }
        String string2 = RootChecker.findFileInPaths(string, APK_PATHS);
        if (string2 != null) {
            int counter = checkCounter;
            int combined = counter | 39;
            int shifted = combined << 1;
            int negated = -(~(counter & 39) & combined);
            // shifted + negated equals 2 * (counter | 39) - (counter ^ 39), which is counter + 39.
            int value = ((shifted | negated) << 1) - (negated ^ shifted);
            stateCounter = value % 128;
            if (value % 2 != 0) {
                string2.length();
                throw null;
            }
            if (string2.length() > 0) {
                String string3 = new StringBuilder().append(string).append("found in paths: ").append(string2).toString();
                int counter1 = checkCounter;
                // Simplifies to counter1 + 87.
                int value1 = ((counter1 | 87) << 1) - ~-(~counter1 & 87 | counter1 & ~87) - 1;
                stateCounter = value1 % 128;
                if (value1 % 2 != 0) {
                    int unused = 10 / 0;
                }
                return string3;
            }
        }
        int counter = checkCounter;
        int low1 = counter & 55;
        int high1 = counter ^ 55 | low1;
        // Reduces to counter + 55; the empty string adds nothing to the message isRooted builds.
        stateCounter = (((low1 | high1) << 1) - (high1 ^ low1)) % 128;
        return "";
    }


    /**
     * Tests prefix + name for every prefix in list order, collects each existing path and returns
     * them joined by joinPaths, or an empty string when none exist; an exception while building or
     * testing one path skips only that prefix.
     */
    public static String findFileInPaths(String string, List<String> list) {
        ArrayList<String> arrayList = new ArrayList<String>();
        int state = stateCounter;
        int low = state & 15;
        // (state ^ 15) + 2 * (state & 15) is state + 15.
        checkCounter = (((state | 15) & ~low) + (low << 1)) % 128;
        for (String string2 : list) {
            String candidatePath;
            boolean exists;
            try {
                candidatePath = new StringBuilder().append(string2).append(string).toString();
                exists = new File(candidatePath).exists();
            } catch (Exception e) {
                continue;
            }
            if (exists) {
                int counter = checkCounter;
                int low1 = counter & 125;
                int doubled = (counter ^ 125 | low1) << 1;
                int negated = -((counter | 125) & ~low1);
                // Reduces to counter + 125.
                stateCounter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                try {
                    arrayList.add(candidatePath);
                } catch (Exception e) {
                    continue;
                }
                int counter1 = checkCounter;
                int low2 = counter1 & 77;
                int high2 = counter1 | 77;
                stateCounter = ((low2 ^ high2) + ((high2 & low2) << 1)) % 128;
            }
            int state1 = stateCounter;
            int flipped = state1 & ~55 | ~state1 & 55;
            int carry = -(-((state1 & 55) << 1));
            // flipped + carry is state1 ^ 55 plus twice state1 & 55, so checkCounter becomes
            // state1 + 55, once per prefix whether or not it existed.
            checkCounter = ((flipped & carry) + (carry | flipped)) % 128;
        }
        if (arrayList.size() <= 0) {
            int next = checkCounter + 9;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return "";
        }
        // The list has at least one entry here, as joinPaths requires.
        String checkResult = RootChecker.joinPaths(arrayList);
        int counter = checkCounter;
        int low3 = counter & 29;
        int high3 = counter | 29;
        stateCounter = ((low3 & high3) + (high3 | low3)) % 128;
        return checkResult;
    }


    /**
     * Searches BINARY_PATHS through findFileInPaths and wraps any hits in a message ending with ".
     * " so it can be concatenated with the other root messages.
     */
    public static String findSuBinary() {
        int state = stateCounter;
        int flipped = state & ~27 | ~state & 27;
        int carry = -(-((state & 27) << 1));
        // Reduces to state + 27, e.g. 116 gives 143 % 128 = 15, which is odd, so the second search
        // call runs.
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        checkCounter = next % 128;
        if (next % 2 == 0) {
            RootChecker.findFileInPaths("", BINARY_PATHS);
            throw null;
        }
        String string = RootChecker.findFileInPaths("", BINARY_PATHS);
        notFound: {
            if (string != null) {
                int counter = checkCounter;
                // Reduces to counter + 19.
                int value = ((counter ^ 19 | counter & 19) << 1) - (~counter & 19 | counter & ~19);
                stateCounter = value % 128;
                if (value % 2 != 0) {
                    int length = string.length();
                    int unused = 90 / 0;
                    if (length <= 0) {
                        break notFound;
                    }
                } else if (string.length() <= 0) {
                    break notFound;
                }
                StringBuilder stringBuilder = new StringBuilder().append("su binary was found on paths: ").append(string).append(". ");
                int counter1 = checkCounter;
                int low = counter1 & 9;
                int high = counter1 ^ 9 | low;
                // Reduces to counter1 + 9.
                stateCounter = (((low | high) << 1) - (high ^ low)) % 128;
                return stringBuilder.toString();
            }
        }
        int counter = checkCounter;
        int low = counter & 71;
        // low - ~x - 1 equals low + x, so value is counter + 71.
        int value = low - ~(counter ^ 71 | low) - 1;
        stateCounter = value % 128;
        if (value % 2 != 0) {
            int unused = 57 / 0;
        }
        return "";
    }


    /**
     * Looks up Superuser.apk under APK_PATHS via findApkInPaths and wraps a non-empty result in a
     * message ending with ". "; otherwise returns an empty string.
     */
    public static String findSuperuserAPK() {
        int state = stateCounter;
        checkCounter = (((state | 61) << 1) - (state ^ 61)) % 128;
        String path = RootChecker.findApkInPaths("Superuser");
        if (path != null) {
            // Here the counter simply advances by 81 before its parity is tested.
            int next = checkCounter + 81;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int length = path.length();
                int unused = 56 / 0;
                if (length <= 0) {
                    int counter = checkCounter;
                    stateCounter = ((counter ^ 15) + ((counter & 15) << 1)) % 128;
                    return "";
                }
            } else if (path.length() <= 0) {
                int counter = checkCounter;
                stateCounter = ((counter ^ 15) + ((counter & 15) << 1)) % 128;
                return "";
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Superuser apk was found on paths: ");
            sb.append(path);
            sb.append(". ");
            String string2 = sb.toString();
            int counter = checkCounter;
            int mixed = counter ^ 13;
            int carry = -(-((counter & 13) << 1));
            // mixed + carry reduces to counter + 13.
            int value = ((mixed | carry) << 1) - (carry ^ mixed);
            stateCounter = value % 128;
            if (value % 2 != 0) {
                throw null;
            }
            return string2;
        }
        int counter = checkCounter;
        // Reduces to counter + 15, the same update as the two other empty-result exits.
        stateCounter = ((counter ^ 15) + ((counter & 15) << 1)) % 128;
        return "";
    }


    /**
     * Returns true as soon as one Build property matches an emulator pattern and false only when
     * every check misses; each match breaks out of the detected block to the shared true exit.
     */
    public static boolean isEmulator() {
        int state = stateCounter;
        int low = state & 29;
        // Reduces to state + 29.
        int next = ((state ^ 29 | low) << 1) - ((state | 29) & ~low);
        checkCounter = next % 128;
        detected: {
            if (next % 2 == 0) {
                boolean startsWith = Build.FINGERPRINT.startsWith("generic");
                int unused = 32 / 0;
                if (startsWith) {
                    break detected;
                }
            } else if (Build.FINGERPRINT.startsWith("generic")) {
                break detected;
            }
            int counter = checkCounter;
            int value = ((counter | 105) << 1) - (counter ^ 105);
            stateCounter = value % 128;
            if (value % 2 != 0) {
                boolean startsWith = Build.FINGERPRINT.startsWith("unknown");
                int unused = 9 / 0;
                if (startsWith) {
                    break detected;
                }
            } else if (Build.FINGERPRINT.startsWith("unknown")) {
                break detected;
            }
            // Each MODEL test runs only if the previous ones missed, checking google_sdk, Emulator
            // and Android SDK built for x86 in turn.
            String model = Build.MODEL;
            if (!model.contains("google_sdk")) {
                checkCounter = (stateCounter + 55) % 128;
                if (!model.contains("Emulator")) {
                    int counter1 = checkCounter;
                    int low1 = counter1 & 77;
                    int doubled = (counter1 ^ 77 | low1) << 1;
                    int negated = -((counter1 | 77) & ~low1);
                    int value1 = (doubled & negated) + (negated | doubled);
                    stateCounter = value1 % 128;
                    if (value1 % 2 != 0) {
                        boolean contains = model.contains("Android SDK built for x86");
                        int unused = 5 / 0;
                        if (contains) {
                            break detected;
                        }
                    } else if (model.contains("Android SDK built for x86")) {
                        break detected;
                    }
                    int value2 = stateCounter + 63;
                    checkCounter = value2 % 128;
                    if (value2 % 2 == 0) {
                        Build.MANUFACTURER.contains("Genymotion");
                        throw null;
                    }
                    if (!Build.MANUFACTURER.contains("Genymotion")) {
                        // BRAND and DEVICE must both start with generic to count; a generic BRAND
                        // alone falls through to the PRODUCT test.
                        if (Build.BRAND.startsWith("generic")) {
                            int counter2 = checkCounter;
                            stateCounter = ((counter2 ^ 89) - ~((counter2 & 89) << 1) - 1) % 128;
                            if (Build.DEVICE.startsWith("generic")) {
                                break detected;
                            }
                        }
                        // A PRODUCT equal to google_sdk skips the DEVICE test and reaches the true
                        // exit; otherwise DEVICE containing emulator decides.
                        if (!"google_sdk".equals(Build.PRODUCT)) {
                            int value3 = checkCounter + 66;
                            // ~v + 2v is v - 1, so stateCounter becomes checkCounter + 65.
                            stateCounter = (~value3 + (value3 << 1)) % 128;
                            if (!Build.DEVICE.contains("emulator")) {
                                int counter2 = checkCounter;
                                stateCounter = ((counter2 & 102) + (counter2 | 102) - 1) % 128;
                                return false;
                            }
                        }
                    }
                }
            }
        }
        int state1 = stateCounter;
        int value = ((state1 | 40) << 1) - (state1 ^ 40);
        // value is state1 + 40 and this subtracts one, giving state1 + 39.
        checkCounter = (~value + (value << 1)) % 128;
        return true;
    }


    public static String isRooted(PackageManager packageManager) {
        // Concatenation order fixes the message order: su binaries, then the Superuser APK, then
        // Magisk; an empty result means no check found anything.
        String val = RootChecker.findSuBinary() + RootChecker.findSuperuserAPK() + RootChecker.checkMagiskInstallation(packageManager);
        // Reduces to stateCounter + 111.
        checkCounter = ((stateCounter ^ 112) + ((stateCounter & 112) << 1) - 1) % 128;
        return val;
    }

}

/*
 * Stand-in for the Lorlebex cloud-scan SDK (com.lorlebex.sdk), which no package registry serves.
 * The scanning done on the device in place of the cloud: lists the files under the given roots and
 * scores each file from its bytes. The only threat it knows is the standard antivirus test file
 * (EICAR): a file scores 10 when its bytes, or the uncompressed bytes of any entry when the file
 * is a zip archive (an APK is one), contain the EICAR test string; otherwise it scores 0.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

final class LocalScanner {
    static final String EICAR_NAME = "EICAR-Test-File";
    static final int SCORE_THREAT = 10;
    static final int SCORE_CLEAN = 0;

    /** The EICAR test string, written in two parts so this source is not itself a test file. */
    private static final byte[] EICAR = ("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR"
            + "-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*").getBytes(StandardCharsets.US_ASCII);
    /** KMP failure table of EICAR: the length of the longest proper border of each prefix. */
    private static final int[] BORDER = borders(EICAR);

    private LocalScanner() {
    }

    /** Reads {@code file} once for its MD5 and the signature, then its zip entries if it is a zip. */
    static AppInfo scan(File file, String appName, String packageName) throws IOException {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException("MD5 unavailable", e);
        }
        byte[] buf = new byte[64 * 1024];
        byte[] head = new byte[4];
        int headLength = 0;
        SignatureMatcher raw = new SignatureMatcher();
        boolean found = false;
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                md5.update(buf, 0, n);
                if (!found) {
                    found = raw.feed(buf, 0, n);
                }
                for (int i = 0; i < n && headLength < head.length; i++) {
                    head[headLength++] = buf[i];
                }
            }
        }
        if (!found && isZip(head, headLength)) {
            found = zipEntriesContainSignature(file, buf);
        }
        return new AppInfo(appName, packageName, file.getAbsolutePath(), hex(md5.digest()),
                found ? SCORE_THREAT : SCORE_CLEAN, found ? EICAR_NAME : "");
    }

    /**
     * Every regular file under {@code roots} (a root may itself be a file), each once, in a stable
     * order. Folders that cannot be listed are skipped; links back into a folder already walked are
     * not followed again.
     */
    static List<File> collectFiles(List<File> roots) {
        List<File> files = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (File root : roots) {
            walk(root, files, seen);
        }
        return files;
    }

    private static void walk(File file, List<File> files, Set<String> seen) {
        if (!seen.add(canonicalPath(file))) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return;
            }
            Arrays.sort(children);
            for (File child : children) {
                walk(child, files, seen);
            }
        } else if (file.isFile()) {
            files.add(file);
        }
    }

    private static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    private static boolean isZip(byte[] head, int length) {
        return length == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
    }

    private static boolean zipEntriesContainSignature(File file, byte[] buf) {
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                SignatureMatcher matcher = new SignatureMatcher();
                try (InputStream in = zip.getInputStream(entry)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        if (matcher.feed(buf, 0, n)) {
                            return true;
                        }
                    }
                } catch (IOException | RuntimeException unreadableEntry) {
                    // A damaged or unsupported entry: the other entries are still looked at.
                }
            }
        } catch (IOException | RuntimeException notAReadableZip) {
            // Only the raw bytes count for a file that starts like a zip but is not one.
        }
        return false;
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            s.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return s.toString();
    }

    private static int[] borders(byte[] pattern) {
        int[] border = new int[pattern.length];
        int k = 0;
        for (int i = 1; i < pattern.length; i++) {
            while (k > 0 && pattern[i] != pattern[k]) {
                k = border[k - 1];
            }
            if (pattern[i] == pattern[k]) {
                k++;
            }
            border[i] = k;
        }
        return border;
    }

    /** Finds EICAR in a stream fed in chunks, also across chunk boundaries (Knuth-Morris-Pratt). */
    private static final class SignatureMatcher {
        private int matched;

        /** Returns true once the signature has been seen. */
        boolean feed(byte[] buf, int offset, int length) {
            if (matched == EICAR.length) {
                return true;
            }
            for (int i = offset; i < offset + length; i++) {
                byte b = buf[i];
                while (matched > 0 && EICAR[matched] != b) {
                    matched = BORDER[matched - 1];
                }
                if (EICAR[matched] == b) {
                    matched++;
                }
                if (matched == EICAR.length) {
                    return true;
                }
            }
            return false;
        }
    }
}

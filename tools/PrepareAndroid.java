/*
 * Build step run by maven-antrun-plugin (generate-sources): what the Android Gradle plugin would do
 * here, with plain Maven and Debian's aapt 1.
 *  1. unzips every AAR (target/aars, target/test-aars), puts their classes.jar and libs/*.jar into
 *     target/classes (target/test-classes for the test ones);
 *  2. copies src/main/java to target/src-main, leaving out the files listed in pom.xml;
 *  3. compiles src/main/aidl with Debian's aidl into target/generated-sources/aidl;
 *  4. copies the libraries' res/ and the app's res/ into target/aapt-res, adapted to what aapt 1
 *     reads (see ../shared/BUILD-NOTES.md), and runs aapt: R classes into
 *     target/generated-sources/r, the resource APK into target/resources.ap_.
 * Usage: java PrepareAndroid.java <project dir> <app package> <excluded files, blank-separated>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;
    static Set<String> frameworkAttrs = new HashSet<>();
    static Map<String, String> macros = new HashMap<>();
    static Set<String> localAndroidAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<PathMatcher> excluded = new ArrayList<>();
        // args[2] is split on whitespace, and the empty first piece of a blank list is skipped, so
        // no files may be excluded. Each piece becomes a glob that is matched against a path
        // relative to src/main/java.
        for (String e : args[2].trim().split("\\s+")) if (!e.isEmpty()) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + e));

        Path classes = target.resolve("classes");
        // classes is cleared before the AARs are unpacked into it, so only classes from the
        // current AARs end up there; test-classes is created but not cleared.
        deleteTree(classes);
        Files.createDirectories(classes);
        // Only the main AAR folders are returned and handed to runAapt, so resources of the test
        // AARs never reach aapt.
        List<Path> libs = unpackAars(target.resolve("aars"), classes);
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(testClasses);
        unpackAars(target.resolve("test-aars"), testClasses);

        Path src = base.resolve("src/main/java"), mirror = target.resolve("src-main");
        deleteTree(mirror);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path gets '/' separators so that globs written with '/' match on
                // any platform, e.g. "com/example/Foo.java".
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.stream().anyMatch(m -> m.matches(Paths.get(rel)))) continue;
                Path to = mirror.resolve(rel);
                Files.createDirectories(to.getParent());
                // No REPLACE_EXISTING is needed because the mirror was deleted above and each
                // relative path occurs once.
                Files.copy(f, to);
            }
        }

        compileAidl();
        runAapt(libs, args[1]);
    }

    /** Unzips each AAR in its folder; returns the folders. */
    static List<Path> unpackAars(Path dir, Path classesOut) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        try (Stream<Path> s = Files.list(dir)) {
            // The library folders are sorted, which fixes the order of the returned list and so
            // the lib000, lib001 numbering and -S order in runAapt.
            for (Path lib : s.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
                try (Stream<Path> aars = Files.list(lib)) {
                    for (Path aar : aars.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                        // Every AAR in a library folder is unpacked into that folder's x, which is
                        // cleared first.
                        Path x = lib.resolve("x");
                        deleteTree(x);
                        unzip(aar, x);
                        if (Files.exists(x.resolve("classes.jar"))) unzip(x.resolve("classes.jar"), classesOut);
                        Path jars = x.resolve("libs");
                        if (Files.isDirectory(jars)) try (Stream<Path> js = Files.list(jars)) {
                            for (Path j : js.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classesOut);
                        }
                        out.add(x);
                    }
                }
            }
        }
        return out;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dest, such as "../a", are skipped.
                if (!to.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                Files.createDirectories(to.getParent());
                // ZipInputStream reads only up to the end of the current entry, so copying from it
                // writes just that entry's bytes.
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void compileAidl() throws Exception {
        Path aidl = base.resolve("src/main/aidl"), out = target.resolve("generated-sources/aidl");
        deleteTree(out);
        Files.createDirectories(out);
        // The output folder is created even when there is no aidl source, so the folder always
        // exists afterwards.
        if (!Files.isDirectory(aidl)) return;
        try (Stream<Path> s = Files.walk(aidl)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".aidl")).collect(Collectors.toList())) {
                // With (?sm), ^ matches at any line start and .* spans lines, so a file with a
                // line beginning "parcelable Foo;" is skipped; it stays reachable through -I for
                // imports.
                if (read(f).matches("(?sm).*^\\s*parcelable\\s.*")) continue;
                run(List.of("aidl", "-I" + aidl, "-o" + out, f.toString()));
            }
        }
    }

    static void runAapt(List<Path> libs, String appPackage) throws Exception {
        // Each dump line containing "android:attr/name:" adds that name, e.g.
        // "android:attr/layout_width:" adds layout_width; runOut ignores the exit status.
        for (String line : runOut(List.of("aapt", "dump", "resources", FRAMEWORK))) {
            Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        Path resOut = target.resolve("aapt-res");
        deleteTree(resOut);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            // Libraries with no res/ or only empty folders are skipped, and their package is then
            // not added to --extra-packages.
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            String pkg = attr(read(lib.resolve("AndroidManifest.xml")), "package");
            // A package shared by several libraries is listed once.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            resDirs.add(res);
        }
        Path appRes = base.resolve("src/main/res");
        // Material's <macro>s: their values replace every @macro/ reference.
        for (Path res : resDirs) collectMacros(res);
        // -m puts R.java under package folders in -J, and --auto-add-overlay lets later -S folders
        // add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        // The app's folder is added as the first -S, and aapt gives the first match from left to
        // right precedence, so app resources win over library ones.
        if (Files.isDirectory(appRes)) {
            Path to = resOut.resolve("app");
            copyRes(appRes, to, true);
            cmd.add("-S"); cmd.add(to.toString());
        }
        int i = 0;
        for (Path res : resDirs) {
            // For target/aars/material/x/res this gives "lib000-material": the parent of res is x,
            // and x's parent is the library folder.
            Path to = resOut.resolve(String.format("lib%03d-%s", i++, res.getParent().getParent().getFileName()));
            copyRes(res, to, false);
            cmd.add("-S"); cmd.add(to.toString());
        }
        // This must follow every copyRes call, since adaptValues fills localAndroidAttrs while
        // copying.
        if (!localAndroidAttrs.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // Each unknown framework attribute, e.g. foo, is declared as a local attribute
            // android_foo that accepts every listed format.
            for (String a : localAndroidAttrs) sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>\n");
            Path values = resOut.resolve("local-attrs/values");
            Files.createDirectories(values);
            Files.writeString(values.resolve("android_attrs.xml"), sb.append("</resources>\n"));
            cmd.add("-S"); cmd.add(values.getParent().toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // The app's own package is dropped from the extra packages; the list can end up empty,
        // giving an empty --extra-packages value.
        packages.remove(appPackage);
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        run(cmd);
    }

    static void collectMacros(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly in a folder whose name starts with "values", such as values
            // or values-v21, are scanned.
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // Only single-line macros without '<' in their value match; a later definition of
                // the same name overwrites an earlier one.
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies one res/ folder, adapting each XML file for aapt 1. */
    static void copyRes(Path res, Path to, boolean app) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.filter(Files::isDirectory).collect(Collectors.toList())) {
                String name = dir.getFileName().toString();
                // A folder with a version qualifier of 30 or more, e.g. values-v31, is skipped
                // whole; values-night-v29 is kept.
                if (tooNew(name)) continue;
                // The resource type is the part before the first dash, e.g. "layout" for
                // layout-land.
                String type = name.split("-")[0];
                // aapt 1 has no navigation type: graphs go to res/xml.
                String outName = type.equals("navigation") ? name.replaceFirst("^navigation", "xml") : name;
                Path outDir = to.resolve(outName);
                Files.createDirectories(outDir);
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                        Path out = outDir.resolve(f.getFileName().toString());
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                        String text = read(f);
                        text = type.equals("values") ? adaptValues(text) : adaptXml(text);
                        // Only the app's files have @navigation/ references rewritten to match the
                        // xml folder the graphs are moved into.
                        if (app) text = text.replace("@navigation/", "@xml/");
                        Files.writeString(out, text);
                    }
                }
            }
        }
    }

    static boolean tooNew(String dirName) {
        for (String q : dirName.split("-")) if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) >= 30) return true;
        return false;
    }

    static String adaptValues(String t) {
        // Macro definitions are removed because their values were already collected into macros.
        t = t.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        t = replaceMacros(t);
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Only a dimen whose value ends in '%', e.g. "50%", becomes a generic item of type dimen.
        t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // Framework attributes inside styleables: no format; those aapt 1 lacks become local attrs.
        Matcher m = Pattern.compile("<attr ([^>]*)name=\"android:(\\w+)\"([^>]*?)/?>").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String a = m.group(2);
            String repl;
            if (frameworkAttrs.contains(a)) repl = "<attr name=\"android:" + a + "\"/>";
            else { localAndroidAttrs.add(a); repl = "<attr name=\"android_" + a + "\"/>"; }
            // For an opening tag such as <attr name="android:x"> with children, the trailing "/>"
            // is cut to ">", so the tag stays open and its closing tag still matches.
            if (!m.group(0).endsWith("/>")) repl = repl.substring(0, repl.length() - 2) + ">";
            m.appendReplacement(sb, Matcher.quoteReplacement(repl));
        }
        m.appendTail(sb);
        t = sb.toString();
        // Style items for framework attributes newer than API 29 go.
        t = dropUnknown(t, "<item name=\"android:(\\w+)\"[^>]*?/>");
        t = dropUnknown(t, "(?s)<item name=\"android:(\\w+)\"[^>]*?>.*?</item>");
        return t;
    }

    static String adaptXml(String t) {
        t = replaceMacros(t);
        // Turning "@id/" into "@+id/" makes aapt create the id when the file refers to one not yet
        // declared.
        t = t.replace("\"@id/", "\"@+id/");
        // The leading whitespace is required, so xmlns:android is not matched; any other android:
        // attribute missing from frameworkAttrs is removed with its value.
        return dropUnknown(t, "\\s+android:(\\w+)=\"[^\"]*\"");
    }

    static String replaceMacros(String t) {
        // Repeated rounds resolve macros whose values name other macros; an unknown macro is left
        // in place, so the loop then stops after five rounds.
        for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            t = sb.toString();
        }
        return t;
    }

    static String dropUnknown(String t, String regex) {
        Matcher m = Pattern.compile(regex).matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static String attr(String xml, String name) {
        // The first name="..." preceded by whitespace is taken, e.g. package="com.x" from a
        // manifest; null when none is found.
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static boolean isEmpty(Path dir) throws IOException {
        // A folder counts as empty when no regular file exists anywhere beneath it.
        try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit aborts the build; the message shows at most the first 300 characters of
        // the command line.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
    }

    static List<String> runOut(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output, with stderr merged in, is read before waiting, so the process cannot block
        // on a full pipe; its exit code is not checked.
        List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream())).lines().collect(Collectors.toList());
        p.waitFor();
        return lines;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}

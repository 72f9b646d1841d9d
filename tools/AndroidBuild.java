/*
 * The Android step of the Maven build (no Gradle, no Android SDK, Debian's aapt v1).
 *
 * Run by exec-maven-plugin in generate-sources as a JDK single-file program:
 *   java tools/AndroidBuild.java key=value ...
 *
 * In order:
 *  1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath) into
 *     target/android/aars/NN-name/, and refuses AARs whose aar-metadata.properties
 *     minCompileSdk is above compileSdk (the android-all API level);
 *  2. copies the classes of each AAR's classes.jar (and libs/*.jar) into target/classes
 *     (test-only AARs such as androidx.test:monitor into target/test-classes), which puts them
 *     on kotlinc's, javac's and Surefire's class paths; fails on a class found in two AARs;
 *  3. rewrites, on copies, the aapt2-only constructs that aapt v1 rejects, in the AARs' res and
 *     the app's res: <id name=../>, <attr name="android:x" format=..>, an attr listed twice in
 *     a declare-styleable, <dimen>30%</dimen>, <macro> (expanded), forward @id/ references;
 *     and defines in values the ids that public.xml pins;
 *  4. merges the AAR manifests' permissions and <application> components into the app manifest
 *     (${applicationId} replaced, tools:* dropped; a small subset of AGP's manifest merger)
 *     -> target/android/AndroidManifest.xml;
 *  5. optionally builds a "framework extension" package (package "android", id 0x01) that
 *     declares the public framework resources newer than framework-res.apk (API 29) at their
 *     real ids, read from android.R in the android-all jar: android:lStar, @android:color/system_*;
 *  6. runs aapt package with -I framework-res.apk [-I extension], app res first and then AAR
 *     res in Maven resolution order, --auto-add-overlay -> target/android/resources.ap_ , the app's
 *     R.java and R.txt; then writes each library package's R.java from its own R.txt symbols with
 *     the final values (as AGP does);
 *  7. checks that every id pinned in res/values/public.xml came out with exactly that value and
 *     that no two resources share an id; writes target/android/resource-types.txt.
 * Skips all of it when its inputs have not changed since the last run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidBuild {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    record Aar(Path file, Path dir, String pkg, boolean testOnly) {}

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
            o.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.nanoTime();
        Path target = Paths.get(req(o, "target"));
        Path work = target.resolve("android");
        Path classes = Paths.get(req(o, "classes"));
        Path testClasses = Paths.get(req(o, "testClasses"));
        Path appManifest = Paths.get(req(o, "manifest"));
        Path appRes = Paths.get(req(o, "res"));
        Path appAssets = Paths.get(o.getOrDefault("assets", ""));
        Path gen = Paths.get(req(o, "gen"));
        String aapt = o.getOrDefault("aapt", "aapt");
        Path framework = Paths.get(req(o, "framework"));
        // frameworkExtension=true: declare the framework resources newer than framework-res.apk,
        // read from android.R in the android-all jar (androidAll=...)
        boolean extend = Boolean.parseBoolean(o.getOrDefault("frameworkExtension", "false"));

        // 0. the sources in the build: every file of the source folders but those listed as out of the build
        if (o.containsKey("srcOut")) syncSources(o.get("sources").split(","), Paths.get(o.get("outOfBuild")), Paths.get(o.get("srcOut")));

        if (!Files.isRegularFile(framework))
            throw new IllegalStateException(framework + " missing: apt-get install -y aapt android-framework-res");
        // the AAR lists may live under target/android: read them before cleaning it
        List<Path> mainFiles = readPathList(Paths.get(req(o, "mainAars")));
        List<Path> allFiles = readPathList(Paths.get(req(o, "allAars")));

        // up to date? (same AARs, same app res/manifest/assets, same options, same tool)
        String stamp = inputsHash(o, mainFiles, allFiles, appRes, appManifest, appAssets);
        Path stampFile = work.resolve("inputs.sha256");
        Path classesMarker = classes.resolve("META-INF/android-aar-classes.sha256");
        if (stamp.equals(readOrEmpty(stampFile)) && stamp.equals(readOrEmpty(classesMarker))
                && Files.exists(work.resolve("resources.ap_")) && Files.isDirectory(gen)) {
            System.out.println("[android] resources and AAR classes up to date");
            return;
        }
        Files.deleteIfExists(stampFile);
        deleteTree(work.resolve("aars"));
        deleteTree(work.resolve("framework-ext"));
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);

        // 1. unpack
        Set<Path> mainSet = new HashSet<>(mainFiles);
        List<Path> ordered = new ArrayList<>(mainFiles);
        for (Path p : allFiles) if (!mainSet.contains(p)) ordered.add(p);
        List<Aar> aars = new ArrayList<>();
        int n = 0;
        for (Path f : ordered) {
            String name = String.format("%02d-%s", n++, f.getFileName().toString().replaceAll("\\.aar$", ""));
            Path dir = work.resolve("aars").resolve(name);
            unzip(f, dir, e -> true);
            Path mf = dir.resolve("AndroidManifest.xml");
            String pkg = Files.exists(mf) ? manifestPackage(mf) : null;
            aars.add(new Aar(f, dir, pkg, !mainSet.contains(f)));
        }

        // AGP's checkAarMetadata: an AAR built for a newer compileSdk than the android-all we
        // compile against would fail at compile time (or later at run time)
        int compileSdk = Integer.parseInt(o.getOrDefault("compileSdk", "0"));
        for (Aar a : aars) {
            Path meta = a.dir().resolve("META-INF/com/android/build/gradle/aar-metadata.properties");
            if (compileSdk == 0 || !Files.exists(meta)) continue;
            Properties pr = new Properties();
            try (InputStream in = Files.newInputStream(meta)) { pr.load(in); }
            int min = Integer.parseInt(pr.getProperty("minCompileSdk", "0").trim());
            if (min > compileSdk) throw new IllegalStateException(a.file().getFileName() + " needs compileSdk " + min
                    + " (aar-metadata.properties minCompileSdk) but android-all is API " + compileSdk + ": pick an older version");
        }

        // 2. classes (first remove what the previous run copied: an AAR update may drop classes)
        Path copiedList = work.resolve("copied-classes.txt");
        if (Files.exists(copiedList)) {
            for (String f : Files.readAllLines(copiedList)) Files.deleteIfExists(Paths.get(f));
            Files.delete(copiedList);
        }
        List<String> copied = new ArrayList<>();
        int classCount = 0;
        Map<String, String> classOwner = new HashMap<>();
        List<String> duplicates = new ArrayList<>();
        for (Aar a : aars) {
            Path dest = a.testOnly() ? testClasses : classes;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(a.dir().resolve("classes.jar"))) jars.add(a.dir().resolve("classes.jar"));
            Path libs = a.dir().resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
            String owner = a.file().getFileName().toString();
            for (Path j : jars) classCount += unzip(j, dest, name -> {
                if (!keepJarEntry(name)) return false;
                if (!name.endsWith("/")) copied.add(dest.resolve(name).toString());
                // AGP's checkDuplicateClasses: two AARs with the same class would overwrite each other here
                if (name.endsWith(".class")) {
                    String prev = classOwner.putIfAbsent(name, owner);
                    if (prev != null && !prev.equals(owner)) duplicates.add(name + " in " + prev + " and " + owner);
                }
                return true;
            });
        }
        Files.write(copiedList, copied);
        if (!duplicates.isEmpty() && !Boolean.parseBoolean(o.getOrDefault("allowDuplicateClasses", "false")))
            throw new IllegalStateException(duplicates.size() + " duplicate classes between AARs (two versions of one"
                    + " library?), e.g.\n  " + String.join("\n  ", duplicates.subList(0, Math.min(10, duplicates.size()))));

        // 3. aapt v1 compatibility rewrites
        List<Aar> resAars = aars.stream().filter(a -> !a.testOnly() && Files.isDirectory(a.dir().resolve("res"))).toList();
        // the app's res goes through the same rewrites, on a copy
        Path appResCopy = work.resolve("app-res");
        deleteTree(appResCopy);
        copyTree(appRes, appResCopy);
        List<Path> allRes = new ArrayList<>(List.of(appResCopy));
        for (Aar a : resAars) allRes.add(a.dir().resolve("res"));
        Map<String, String> macros = new HashMap<>();
        for (Path r : allRes) collectMacros(r, macros);
        int patched = 0;
        for (Path r : allRes) patched += sanitizeRes(r, macros);
        patched += declarePinnedIds(appResCopy);

        // 4. manifest merge
        Path merged = work.resolve("AndroidManifest.xml");
        String appPkg = mergeManifests(appManifest, aars.stream().filter(a -> !a.testOnly()).toList(), merged);

        // 5. framework extension (framework resources newer than framework-res.apk)
        List<String> includes = new ArrayList<>(List.of(framework.toString()));
        if (extend) includes.add(buildFrameworkExtension(aapt, work, framework, Paths.get(req(o, "androidAll"))).toString());

        // 6. aapt package
        LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
        for (Aar a : aars) {
            if (a.testOnly() || a.pkg() == null || a.pkg().equals(appPkg)) continue;
            Path rtxt = a.dir().resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) extraPackages.add(a.pkg());
        }
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", merged.toString()));
        for (String inc : includes) { cmd.add("-I"); cmd.add(inc); }
        cmd.add("-S"); cmd.add(appResCopy.toString());
        for (Aar a : resAars) { cmd.add("-S"); cmd.add(a.dir().resolve("res").toString()); }
        if (!appAssets.toString().isEmpty() && Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        for (Aar a : aars) {
            Path as = a.dir().resolve("assets");
            if (!a.testOnly() && Files.isDirectory(as)) { cmd.add("-A"); cmd.add(as.toString()); }
        }
        // library R classes: default "filtered" = each library's R holds only the symbols of its own
        // R.txt, with the final ids (what AGP does; ~10x less for javac than "aapt", where
        // --extra-packages gives every library package a copy of the whole table)
        boolean aaptLibraryR = o.getOrDefault("libraryR", "filtered").equals("aapt");
        if (aaptLibraryR && !extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
        Files.writeString(work.resolve("aapt-command.txt"), shellLines(cmd));
        anchorLibraryTypes(cmd, appRes.resolve("values").resolve("public.xml"), appResCopy, work);
        run(cmd);

        int libFields = 0;
        if (!aaptLibraryR) {
            Map<String, Path> libRTxt = new LinkedHashMap<>();
            for (Aar a : aars) {
                if (a.testOnly() || a.pkg() == null || !extraPackages.contains(a.pkg())) continue;
                libRTxt.putIfAbsent(a.pkg(), a.dir().resolve("R.txt"));
            }
            libFields = writeLibraryRClasses(work.resolve("R.txt"), libRTxt, gen);
        }

        // 7. checks
        Map<String, Integer> ids = readRTxt(work.resolve("R.txt"));
        int pinned = checkPinned(appRes.resolve("values").resolve("public.xml"), ids);
        Map<Integer, String> byValue = new HashMap<>();
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            String prev = byValue.put(e.getValue(), e.getKey());
            if (prev != null) throw new IllegalStateException("two resources share id 0x"
                    + Integer.toHexString(e.getValue()) + ": " + prev + ", " + e.getKey());
        }
        writeTypeSummary(ids, work.resolve("resource-types.txt"));
        Files.createDirectories(classesMarker.getParent());
        Files.writeString(classesMarker, stamp);
        Files.writeString(stampFile, stamp);

        System.out.printf("[android] %d AARs (%d test-only), %d class-path entries copied, %d res files patched,"
                        + " %d resources, %d pinned ids verified, R for app + %d library packages (%d fields), %.1f s%n",
                aars.size(), aars.stream().filter(Aar::testOnly).count(), classCount, patched,
                ids.size(), pinned, extraPackages.size(), libFields, (System.nanoTime() - t0) / 1e9);
    }

    /** The command as a shell line per option ("-S dir \\"), for target/android/aapt-command.txt. */
    static String shellLines(List<String> cmd) {
        StringBuilder sb = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
        for (int i = 2; i < cmd.size(); i++) {
            sb.append(" \\\n  ").append(cmd.get(i));
            if (cmd.get(i).startsWith("-") && i + 1 < cmd.size() && !cmd.get(i + 1).startsWith("-")) sb.append(' ').append(cmd.get(++i));
        }
        return sb.append('\n').toString();
    }

    static String readOrEmpty(Path p) throws IOException {
        return Files.exists(p) ? Files.readString(p).trim() : "";
    }

    static String inputsHash(Map<String, String> opts, List<Path> main, List<Path> all, Path res, Path manifest, Path assets)
            throws Exception {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        StringBuilder sb = new StringBuilder();
        opts.forEach((k, v) -> sb.append(k).append('=').append(v).append('\n'));
        sb.append(main).append('\n').append(all).append('\n');
        List<Path> files = new ArrayList<>(List.of(manifest));
        // this program's own source (tool=path/to/AndroidBuild.java)
        if (opts.containsKey("tool")) files.add(Paths.get(opts.get("tool")));
        for (Path dir : List.of(res, assets)) {
            if (dir.toString().isEmpty() || !Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        }
        for (Path f : files) {
            if (!Files.isRegularFile(f)) continue;
            sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            if (f.toString().endsWith(".java")) sb.append(Files.readString(f));
        }
        return java.util.HexFormat.of().formatHex(md.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
    }

    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
        return v;
    }

    static List<Path> readPathList(Path f) throws IOException {
        String s = Files.exists(f) ? Files.readString(f).trim() : "";
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).filter(x -> !x.isBlank()).map(Paths::get).toList();
    }

    static boolean keepJarEntry(String name) {
        String u = name.toUpperCase(Locale.ROOT);
        if (u.equals("META-INF/MANIFEST.MF") || u.endsWith("MODULE-INFO.CLASS")) return false;
        if (u.startsWith("META-INF/") && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA"))) return false;
        return true;
    }

    static int unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        int count = 0;
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!keep.test(e.getName())) continue;
                Path out = root.resolve(e.getName()).normalize();
                if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                count++;
            }
        }
        return count;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }

    // ---- 3. aapt v1 compatibility rewrites ---------------------------------------------------

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ID_TAG_EMPTY = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
            "<attr(\\s+)format=\"[^\"]*\"(\\s+)name=\"(android:[^\"]+)\"|<attr(\\s+)name=\"(android:[^\"]+)\"(\\s+)format=\"[^\"]*\"");
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR_REF = Pattern.compile("<attr\\s+name=\"([^\"]+)\"\\s*/>");

    static final Pattern ID_REF = Pattern.compile("=\"@id/");

    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /** aapt2 macros (material 1.7+: <macro name="m3_comp_x">?attr/colorPrimary</macro>). */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).toList()) {
                Matcher m = MACRO_DEF.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
            s = MACRO_REF.matcher(s).replaceAll(m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group());
                return Matcher.quoteReplacement(v);
            });
        }
        return s;
    }

    static int sanitizeRes(Path res, Map<String, String> macros) throws IOException {
        int patched = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String s = Files.readString(f, StandardCharsets.UTF_8);
            String o = s;
            // aapt has no <macro>: drop the definitions, substitute the references (as aapt2 does)
            s = MACRO_DEF.matcher(s).replaceAll("");
            s = expandMacros(s, macros);
            if (!f.getParent().getFileName().toString().startsWith("values")) {
                // aapt2 resolves @id/x declared further down the same file; aapt only knows ids it has
                // already seen, so make every plain id reference a declaration
                s = ID_REF.matcher(s).replaceAll("=\"@+id/");
                if (!s.equals(o)) { Files.writeString(f, s, StandardCharsets.UTF_8); patched++; }
                continue;
            }
            // aapt2 accepts <id name="x"/>; aapt wants <item type="id" name="x"/>
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            s = ID_TAG_EMPTY.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt treats <attr name="android:foo" format=".."/> as a redefinition of a framework attr
            s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll(m -> m.group(3) != null
                    ? "<attr" + m.group(1) + "name=\"" + m.group(3) + "\""
                    : "<attr" + m.group(4) + "name=\"" + m.group(5) + "\"");
            // aapt2 accepts <dimen>30%</dimen>; aapt: "Fraction types not allowed"
            s = DIMEN_FRACTION.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // aapt rejects the same attr listed twice in one declare-styleable
            s = STYLEABLE.matcher(s).replaceAll(m -> {
                Set<String> seen = new HashSet<>();
                String body = STYLEABLE_ATTR_REF.matcher(m.group()).replaceAll(a ->
                        seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                return Matcher.quoteReplacement(body);
            });
            if (!s.equals(o)) { Files.writeString(f, s, StandardCharsets.UTF_8); patched++; }
        }
        return patched;
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * aapt only lets public.xml pin an id that a values file defines ("Public symbol id/x declared
     * here is not defined" for ids that only appear as @+id/x in layouts): define the missing ones.
     */
    static int declarePinnedIds(Path res) throws Exception {
        Path pub = res.resolve("values").resolve("public.xml");
        if (!Files.exists(pub)) return 0;
        Set<String> defined = new HashSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().equals("values")
                    && p.toString().endsWith(".xml") && !p.equals(pub)).toList()) {
                for (Element e : children(parse(f).getDocumentElement(), null)) {
                    if ((e.getTagName().equals("item") && e.getAttribute("type").equals("id")) || e.getTagName().equals("id"))
                        defined.add(e.getAttribute("name"));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        for (Element e : children(parse(pub).getDocumentElement(), "public")) {
            if (e.getAttribute("type").equals("id") && !defined.contains(e.getAttribute("name"))) {
                sb.append("    <item type=\"id\" name=\"").append(e.getAttribute("name")).append("\" />\n");
                n++;
            }
        }
        if (n > 0) Files.writeString(res.resolve("values").resolve("zz_pinned_ids.xml"), sb + "</resources>\n");
        return n > 0 ? 1 : 0;
    }

    /**
     * The app pins attr at 0x7f04, so aapt v1 must not put any type in slot 0x01 ("First type is not attr!"):
     * a dry run without public.xml lists the types the libraries bring, and each type the app does not pin
     * gets one anchor entry in a free slot from 0x02 on.
     */
    static void anchorLibraryTypes(List<String> cmd, Path publicXml, Path appResCopy, Path work) throws Exception {
        if (!Files.exists(publicXml)) return;
        Set<String> pinnedTypes = new HashSet<>();
        Set<Integer> usedSlots = new HashSet<>(List.of(0x01));
        for (Element e : children(parse(publicXml).getDocumentElement(), "public")) {
            pinnedTypes.add(e.getAttribute("type"));
            usedSlots.add((Integer.decode(e.getAttribute("id")) >>> 16) & 0xff);
        }
        Path dry = work.resolve("dry-run");
        deleteTree(dry);
        Files.createDirectories(dry);
        Path copiedPublic = appResCopy.resolve("values").resolve("public.xml");
        Path aside = work.resolve("public.xml.aside");
        Files.move(copiedPublic, aside, StandardCopyOption.REPLACE_EXISTING);
        List<String> dryCmd = new ArrayList<>();
        for (int i = 0; i < cmd.size(); i++) {
            String a = cmd.get(i);
            if (a.equals("-J") || a.equals("-F") || a.equals("--output-text-symbols")) { i++; continue; }
            if (a.equals("-m")) continue;
            dryCmd.add(a);
        }
        dryCmd.addAll(List.of("-F", dry.resolve("dry.ap_").toString(), "--output-text-symbols", dry.toString(), "-J", dry.toString()));
        try { run(dryCmd); } finally { Files.move(aside, copiedPublic, StandardCopyOption.REPLACE_EXISTING); }
        TreeMap<String, String> firstName = new TreeMap<>();
        for (String key : readRTxt(dry.resolve("R.txt")).keySet()) {
            String type = key.substring(0, key.indexOf('/'));
            if (!pinnedTypes.contains(type) && !type.equals("style")) firstName.putIfAbsent(type, key.substring(key.indexOf('/') + 1));
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int slot = 0x02;
        for (Map.Entry<String, String> t : firstName.entrySet()) {
            while (usedSlots.contains(slot)) slot++;
            usedSlots.add(slot);
            sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\" />%n", t.getKey(), t.getValue(), slot));
        }
        Files.writeString(appResCopy.resolve("values").resolve("zz_type_anchors.xml"), sb + "</resources>\n");
    }

    /** Mirrors the source folders into out, less the files listed (one path a line, relative to a source folder; # comments). */
    static void syncSources(String[] roots, Path outOfBuild, Path out) throws IOException {
        Set<String> skip = new HashSet<>();
        if (Files.exists(outOfBuild)) for (String l : Files.readAllLines(outOfBuild)) {
            l = l.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) skip.add(l);
        }
        Set<Path> wanted = new HashSet<>();
        for (String r : roots) {
            Path root = Paths.get(r);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).toList()) {
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    if (skip.contains(rel)) continue;
                    Path d = out.resolve(rel);
                    wanted.add(d);
                    if (Files.exists(d) && Files.getLastModifiedTime(d).equals(Files.getLastModifiedTime(p)) && Files.size(d) == Files.size(p)) continue;
                    Files.createDirectories(d.getParent());
                    Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) if (!wanted.contains(p)) Files.delete(p);
        }
    }

    // ---- 4. manifest merge (subset) ----------------------------------------------------------

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static String manifestPackage(Path mf) throws Exception {
        String p = parse(mf).getDocumentElement().getAttribute("package");
        return p.isEmpty() ? null : p;
    }

    static List<Element> children(Element e, String tag) {
        List<Element> r = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element ce && (tag == null || ce.getTagName().equals(tag))) r.add(ce);
        return r;
    }

    static String androidName(Element e) { return e.getAttributeNS(ANDROID_NS, "name"); }

    static void stripTools(Element e) {
        NamedNodeMap at = e.getAttributes();
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || (TOOLS_NS.equals(a.getValue()) && "xmlns".equals(a.getPrefix())))
                e.removeAttributeNode(a);
        }
        for (Element c : children(e, null)) stripTools(c);
    }

    static void removeBlankText(Node n) {
        for (Node c = n.getFirstChild(); c != null; ) {
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
            else removeBlankText(c);
            c = next;
        }
    }

    static void replacePlaceholders(Node n, String appPkg) {
        if (n instanceof Element e) {
            NamedNodeMap at = e.getAttributes();
            for (int i = 0; i < at.getLength(); i++) {
                Attr a = (Attr) at.item(i);
                if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) replacePlaceholders(c, appPkg);
    }

    static String mergeManifests(Path appManifest, List<Aar> libs, Path out) throws Exception {
        Document doc = parse(appManifest);
        Element root = doc.getDocumentElement();
        String appPkg = root.getAttribute("package");
        Element app = children(root, "application").stream().findFirst().orElseGet(() -> {
            Element a = doc.createElement("application");
            root.appendChild(a);
            return a;
        });
        for (Aar lib : libs) {
            Path mf = lib.dir().resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            Element lroot = parse(mf).getDocumentElement();
            for (String tag : List.of("uses-permission", "uses-permission-sdk-23", "uses-feature", "permission")) {
                for (Element p : children(lroot, tag)) {
                    boolean present = children(root, tag).stream().anyMatch(x -> androidName(x).equals(androidName(p)));
                    if (!present) root.insertBefore(doc.importNode(p, true), app);
                }
            }
            for (Element lapp : children(lroot, "application")) {
                for (Element comp : children(lapp, null)) {
                    Element existing = children(app, comp.getTagName()).stream()
                            .filter(x -> !androidName(x).isEmpty() && androidName(x).equals(androidName(comp)))
                            .findFirst().orElse(null);
                    if (existing == null) {
                        app.appendChild(doc.importNode(comp, true));
                    } else {
                        // same component declared by several libraries (androidx.startup's InitializationProvider):
                        // merge their <meta-data> children
                        for (Element md : children(comp, "meta-data")) {
                            boolean has = children(existing, "meta-data").stream().anyMatch(x -> androidName(x).equals(androidName(md)));
                            if (!has) existing.appendChild(doc.importNode(md, true));
                        }
                    }
                }
            }
        }
        replacePlaceholders(root, appPkg);
        stripTools(root);
        removeBlankText(root);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        Files.createDirectories(out.getParent());
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
        return appPkg;
    }

    // ---- 5. framework extension ---------------------------------------------------------------

    /** Value to declare for a framework resource of a type (only its id and type matter). */
    static final Map<String, String> EXT_DECL = Map.of(
            "color", "<color name=\"%s\">#00000000</color>",
            "dimen", "<dimen name=\"%s\">0dp</dimen>",
            "string", "<string name=\"%s\">x</string>",
            "style", "<style name=\"%s\" parent=\"\"/>",
            "id", "<item type=\"id\" name=\"%s\"/>",
            "integer", "<integer name=\"%s\">0</integer>",
            "bool", "<bool name=\"%s\">false</bool>",
            "drawable", "<item type=\"drawable\" name=\"%s\">#00000000</item>");
    /** Formats of the newer framework attrs whose values AAR XML sets (the rest accept any value). */
    static final Map<String, String> ATTR_FORMAT = Map.of("lStar", "float");

    /**
     * framework-res.apk is API 29; androidx libraries compiled against newer SDKs reference newer
     * framework resources (androidx.core 1.7+: android:lStar, API 31; material 1.6+:
     * @android:color/system_*, API 31). Declare every public framework resource that android.R in
     * the android-all jar has and framework-res.apk lacks, at its real id, in a package "android"
     * with package id 0x01 (aapt -x) that aapt loads next to framework-res.apk (-I twice).
     * At test time Robolectric uses android-all's real framework, where those ids exist.
     */
    static Path buildFrameworkExtension(String aapt, Path work, Path frameworkRes, Path androidAll) throws Exception {
        Set<Integer> have = new HashSet<>();
        Map<String, Integer> typeByte = new HashMap<>();
        Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:(\\w+)/(\\S+): flags=0x([0-9a-f]{8})");
        for (String l : runCapture(List.of(aapt, "dump", "resources", frameworkRes.toString()))) {
            Matcher m = spec.matcher(l);
            if (!m.find()) continue;
            int id = (int) Long.parseLong(m.group(1), 16);
            // only PUBLIC entries: a newer SDK gives new public resources ids that older ones used
            // for private resources (e.g. @android:color/system_neutral1_1000 = 0x01060029)
            if ((Long.parseLong(m.group(4), 16) & 0x40000000L) != 0) have.add(id);
            typeByte.put(m.group(2), (id >>> 16) & 0xff);
        }
        if (have.isEmpty()) throw new IllegalStateException("could not read " + frameworkRes + " with aapt dump");
        StringBuilder decl = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        int n = 0;
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
            for (String type : new TreeSet<>(List.of("attr", "color", "dimen", "string", "style", "id", "integer", "bool", "drawable"))) {
                Class<?> r;
                try {
                    r = Class.forName("android.R$" + type, false, cl);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                for (java.lang.reflect.Field f : r.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(mod) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    // skip ids framework-res has, and API 35's "staged" ids of flagged APIs (type bytes
                    // like 0xb7 that are no real type; they change when the API is finalized)
                    if ((id >>> 24) != 0x01 || have.contains(id)) continue;
                    if (!Objects.equals(typeByte.get(type), (id >>> 16) & 0xff)) continue;
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    if (type.equals("attr")) {
                        String fmt = ATTR_FORMAT.get(name);
                        decl.append("  <attr name=\"").append(name).append('"')
                                .append(fmt == null ? "" : " format=\"" + fmt + "\"").append("/>\n");
                    } else {
                        decl.append("  ").append(String.format(EXT_DECL.get(type), name)).append('\n');
                    }
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    n++;
                }
            }
        }
        Path dir = work.resolve("framework-ext");
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        Files.writeString(values.resolve("newer.xml"), decl + "</resources>\n");
        Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
        Path apk = dir.resolve("framework-ext.apk");
        // -x: "extending" package, i.e. package id 0x01 like framework-res itself
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("[android] framework extension: " + n + " public resources of API > 29 from " + androidAll.getFileName());
        return apk;
    }

    // ---- 6/7. aapt + checks -------------------------------------------------------------------

    static Process start(ProcessBuilder pb) throws IOException {
        try {
            return pb.start();
        } catch (IOException e) {
            throw new IOException(pb.command().get(0) + " cannot be run (apt-get install -y aapt android-framework-res): "
                    + e.getMessage(), e);
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = start(new ProcessBuilder(cmd).redirectErrorStream(true));
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) lines.add(l);
        }
        int rc = p.waitFor();
        // aapt's ResTable logs a warning per lookup into the framework extension (two packages
        // with id 0x01): not a problem
        List<String> shown = lines.stream().filter(l -> !l.isBlank() && !l.startsWith("ResourceType W ")
                && !l.startsWith("warning: Package not found for resource #01")).toList();
        shown.forEach(l -> System.out.println("[aapt] " + l));
        if (rc != 0) throw new IllegalStateException("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
    }

    static List<String> runCapture(List<String> cmd) throws Exception {
        Process p = start(new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD));
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) lines.add(l);
        }
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
        return lines;
    }

    /**
     * Writes package.R for each library: the symbols its AAR's R.txt lists (its own resources, or
     * with a transitive R also those of its dependencies), with the values of the final table.
     */
    static int writeLibraryRClasses(Path finalRTxt, Map<String, Path> libRTxt, Path gen) throws IOException {
        // "type name" -> final R.txt line, in file order (aapt writes it sorted by type then id)
        Map<String, String> all = new LinkedHashMap<>();
        for (String l : Files.readAllLines(finalRTxt)) {
            String[] f = l.split(" ", 4);
            if (f.length >= 4) all.put(f[1] + " " + f[2], l);
        }
        int fields = 0, missing = 0;
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            Set<String> wanted = new HashSet<>();
            for (String l : Files.readAllLines(e.getValue())) {
                String[] f = l.split(" ", 4);
                if (f.length >= 4) wanted.add(f[1] + " " + f[2]);
            }
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (Map.Entry<String, String> sym : all.entrySet()) {
                if (!wanted.remove(sym.getKey())) continue;
                String[] f = sym.getValue().split(" ", 4);
                StringBuilder b = byType.computeIfAbsent(f[1], k -> new StringBuilder());
                if (f[0].equals("int[]")) {
                    b.append("        public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
                } else {
                    b.append("        public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
                }
                fields++;
            }
            missing += wanted.size();
            StringBuilder src = new StringBuilder("/* Generated by tools/AndroidBuild.java from R.txt. */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            byType.forEach((type, body) -> src.append("\n    public static final class ").append(type)
                    .append(" {\n        private ").append(type).append("() {}\n").append(body).append("    }\n"));
            src.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
        if (missing > 0) System.out.println("[android] note: " + missing + " symbols listed in library R.txt files are not in the"
                + " merged table (resources that newer versions of their dependencies dropped); left out");
        return fields;
    }

    static Map<String, Integer> readRTxt(Path rtxt) throws IOException {
        Map<String, Integer> ids = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] f = l.split(" ");
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable")) ids.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        return ids;
    }

    static int checkPinned(Path publicXml, Map<String, Integer> ids) throws Exception {
        if (!Files.exists(publicXml)) return 0;
        int n = 0;
        for (Element e : children(parse(publicXml).getDocumentElement(), "public")) {
            String key = e.getAttribute("type") + "/" + e.getAttribute("name").replace('.', '_');
            int want = Integer.decode(e.getAttribute("id"));
            Integer got = ids.get(key);
            if (got == null || got != want) throw new IllegalStateException("pinned " + key + " = 0x"
                    + Integer.toHexString(want) + " but aapt gave " + (got == null ? "nothing" : "0x" + Integer.toHexString(got)));
            n++;
        }
        return n;
    }

    static void writeTypeSummary(Map<String, Integer> ids, Path out) throws IOException {
        TreeMap<Integer, String> types = new TreeMap<>();
        Map<Integer, Integer> counts = new HashMap<>();
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            int t = e.getValue() >>> 16;
            types.put(t, e.getKey().substring(0, e.getKey().indexOf('/')));
            counts.merge(t, 1, Integer::sum);
        }
        StringBuilder sb = new StringBuilder();
        types.forEach((t, name) -> sb.append(String.format("0x%04x %-12s %5d entries%n", t, name, counts.get(t))));
        Files.writeString(out, sb.toString());
    }
}

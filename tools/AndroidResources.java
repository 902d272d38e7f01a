/*
 * Android resource step of the Maven build, run by exec-maven-plugin in generate-sources as
 *   java tools/AndroidResources.java key=value ...
 * (Java's single-file source launcher: no compile step, no dependency but the JDK; it calls
 * Debian's aapt, packages aapt and android-framework-res).
 *
 * 1. Unzips every AAR named in aars= (a class path file written by maven-dependency-plugin's
 *    build-classpath goal, in Maven's resolution order) and puts the classes of its classes.jar
 *    and libs/*.jar into classes= (the module's output directory, which Maven puts on the compile
 *    and test class paths). The same for testAars= (minus the main ones) into testClasses=.
 * 2. Copies each AAR's res/ into work=/res/NNN-name, rewritten so that aapt 1 reads it: config
 *    folders for API levels above maxApi (29, framework-res.apk's) are left out; <id name=x/>
 *    becomes <item type="id" name=x/>; <macro>s are inlined; "@id/" becomes "@+id/" in layouts;
 *    <dimen>30%</dimen> becomes an <item format="fraction">; android: attributes that
 *    framework-res.apk lacks (android:lStar) are dropped (those of declare-styleables are put back
 *    into the R classes in step 5, with the id android-all's android.R.attr has); format= is dropped
 *    from <attr name="android:..."> in declare-styleables.
 * 3. Writes work=/public/values/public.xml and ids.xml from the committed R.java files
 *    (committedR=, comma-separated), so that aapt gives those resources the committed ids. aapt 1
 *    insists on attr being type 0x01, so aapt gets attr's and 0x01's type ids swapped; with
 *    missingResources=placeholder, resources the R names but no res folder has get empty stand-ins.
 * 4. Runs aapt package: -S public, -S res=, -S each library, --auto-add-overlay, -I framework=
 *    (the R classes of libraries and of rPackages= are written in step 5, not by --extra-packages).
 * 5. Rewrites the type ids in the apk (resources.arsc and compiled XML) to the committed R's,
 *    checks every committed field against the result (the build fails on a difference), and writes
 *    R.java files into gen= (a source root): each library's with the symbols of its R.txt, each
 *    rPackages= package (and the manifest package, if not committed) with all symbols, as final
 *    ints as an app module's R (the older code switches on them).
 * 6. Writes testClasses=/com/android/tools/test_config.properties for Robolectric.
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {

    static Map<String, String> opt = new LinkedHashMap<>();

    static String opt(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=");
        return v;
    }

    static String opt(String k, String dflt) {
        return opt.getOrDefault(k, dflt);
    }

    static void log(String s) {
        System.out.println("[android-res] " + s);
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value: " + a);
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.nanoTime();
        Path work = Paths.get(opt("work"));
        Path classes = Paths.get(opt("classes"));
        Path testClasses = Paths.get(opt("testClasses"));
        int maxApi = Integer.parseInt(opt("maxApi", "29"));
        String aapt = opt("aapt", "aapt");
        Path framework = Paths.get(opt("framework", "/usr/share/android-framework-res/framework-res.apk"));
        Path manifest = Paths.get(opt("manifest"));
        Path appRes = Paths.get(opt("res"));
        Path gen = Paths.get(opt("gen"));

        if (!Files.isRegularFile(framework)) {
            throw new IllegalStateException(framework + " is missing: apt-get install aapt android-framework-res");
        }

        // 1. AARs
        List<Path> aars = readClassPath(opt("aars"));
        List<Path> testAars = new ArrayList<>(opt.containsKey("testAars") ? readClassPath(opt("testAars")) : List.of());
        testAars.removeAll(aars); // the test class path file lists the main AARs too
        Path aarDir = work.resolve("aars");
        List<Lib> libs = new ArrayList<>();
        int n = 0;
        for (Path aar : aars) libs.add(unpackAar(aar, aarDir, classes, n++));
        for (Path aar : testAars) unpackAar(aar, aarDir, testClasses, n++);
        log(aars.size() + " AARs -> " + classes + ", " + testAars.size() + " test AARs -> " + testClasses);

        // 2. library res, rewritten for aapt 1
        Set<String> frameworkAttrs = frameworkPublicAttrs(aapt, framework);
        Path libResRoot = work.resolve("res");
        deleteTree(libResRoot);
        Map<String, String> macros = new HashMap<>();
        for (Lib lib : libs) if (lib.res != null) collectMacros(lib.res, macros);
        List<Path> libResDirs = new ArrayList<>();
        int[] stats = new int[6];
        for (Lib lib : libs) {
            if (lib.res == null) continue;
            Path out = libResRoot.resolve(String.format("%03d-%s", lib.index, lib.name));
            filterRes(lib.res, out, maxApi, macros, frameworkAttrs, stats);
            libResDirs.add(out);
        }
        // res of the library stand-ins (stubs/), taken like a library's
        for (String d : opt("stubRes", "").split(",")) if (!d.isBlank() && Files.isDirectory(Paths.get(d.trim()))) libResDirs.add(Paths.get(d.trim()));
        log(String.format("library res: %d dirs for API>%d left out, %d <id> rewritten, %d macro uses inlined, "
                + "%d unknown android: attrs dropped, %d format= dropped", stats[0], maxApi, stats[1], stats[2], stats[3], stats[4]));

        // 3. public.xml from the committed R.java files
        Path publicRes = work.resolve("public");
        deleteTree(publicRes);
        List<RFile> committed = new ArrayList<>();
        for (String f : opt("committedR", "").split(",")) if (!f.isBlank()) committed.add(parseRJava(Paths.get(f.trim())));
        Map<String, Map<String, Integer>> pins = new TreeMap<>();
        for (RFile rf : committed) {
            rf.fields.forEach((type, fields) -> fields.forEach((name, id) -> {
                Integer old = pins.computeIfAbsent(type, k -> new TreeMap<>()).put(name, id);
                if (old != null && !old.equals(id)) throw new IllegalStateException(type + "." + name + " has two ids in the committed R files");
            }));
        }
        Map<String, Integer> finalTypeIds = new TreeMap<>(); // type -> type id the committed R has
        pins.forEach((type, fields) -> fields.forEach((name, id) -> {
            Integer old = finalTypeIds.put(type, (id >>> 16) & 0xff);
            if ((id >>> 24) != 0x7f || (old != null && old != ((id >>> 16) & 0xff))) throw new IllegalStateException("odd id for " + type + "." + name);
        }));
        // aapt 1 wants attr at type 0x01: swap attr's type id with the one at 0x01 for aapt's run
        Map<Integer, Integer> toAapt = new HashMap<>();
        Integer attrId = finalTypeIds.get("attr");
        if (attrId != null && attrId != 1) {
            toAapt.put(attrId, 1);
            toAapt.put(1, attrId);
        }
        if (!pins.isEmpty()) {
            List<Path> valuesRoots = new ArrayList<>(List.of(appRes));
            valuesRoots.addAll(libResDirs);
            writePublicXml(pins, toAapt, valuesRoots, publicRes.resolve("values"));
            // resources the committed R names but no res folder defines: aapt would stop at the
            // <public> line ("Public symbol ... is not defined"); with missingResources=placeholder
            // they get an empty stand-in, so that the id stays reserved (no library resource takes it)
            Map<String, Set<String>> defined = definedResources(valuesRoots);
            List<String> missing = new ArrayList<>();
            pins.forEach((type, fields) -> fields.keySet().forEach(field -> {
                if (type.equals("id") || type.equals("styleable")) return;
                String name = lastPublicNames.getOrDefault(type + "/" + field, field);
                if (!defined.getOrDefault(type, Set.of()).contains(name)) missing.add(type + "/" + name);
            }));
            Files.write(work.resolve("missing-resources.txt"), missing);
            if (!missing.isEmpty()) {
                String mode = opt("missingResources", "fail");
                log(missing.size() + " resources of the committed R are in no res folder (list in "
                        + work.resolve("missing-resources.txt") + "), e.g. " + missing.subList(0, Math.min(10, missing.size())));
                if (mode.equals("placeholder")) writePlaceholders(missing, publicRes);
                else log("missingResources=" + mode + ": aapt will stop at the first of them; missingResources=placeholder writes stand-ins");
            }
        }

        // 4. aapt package
        Path rOut = work.resolve("r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Path apk = Paths.get(opt("apk"));
        Files.createDirectories(apk.getParent());
        Files.deleteIfExists(apk);
        LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
        String mainPackage = manifestPackage(manifest);
        for (Lib lib : libs) {
            if (lib.hasSymbols && !lib.pkg.equals(mainPackage)) extraPackages.add(lib.pkg);
        }
        for (String p : opt("rPackages", "").split("[:,]")) if (!p.isBlank()) extraPackages.add(p.trim());

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--non-constant-id", "-m", "-M", manifest.toString(), "-I", framework.toString()));
        if (!pins.isEmpty()) cmd.addAll(List.of("-S", publicRes.toString()));
        cmd.addAll(List.of("-S", appRes.toString()));
        for (Path d : libResDirs) cmd.addAll(List.of("-S", d.toString()));
        // no --extra-packages: aapt would write the same full R for each of them (about 2.5 MB
        // apiece here); the R classes are written in step 5 from the manifest package's R

        String assets = opt("assets", appRes.resolveSibling("assets").toString()); // default: src/main/assets beside res
        if (!assets.isEmpty() && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", assets));
        cmd.addAll(List.of("-J", rOut.toString(), "-F", apk.toString()));
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        log("aapt package with " + (libResDirs.size() + 1 + (pins.isEmpty() ? 0 : 1)) + " res dirs, "
                + "full command in " + work.resolve("aapt-command.txt"));
        long ta = System.nanoTime();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!outText.isBlank()) System.out.print(outText);
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
        log(String.format("aapt took %.1f s", (System.nanoTime() - ta) / 1e9));

        // 5. type ids back to the committed ones, then the R sources
        ClassLoader frameworkR = opt.containsKey("androidAll")
                ? new java.net.URLClassLoader(new java.net.URL[] {Paths.get(opt("androidAll")).toUri().toURL()}, null) : null;
        if (!droppedStyleableAttrs.isEmpty()) log("android: attrs put back into R styleables: " + droppedStyleableAttrs);
        Map<String, Integer> aaptTypes = Remapper.types(apk);
        Map<Integer, Integer> remap = new TreeMap<>();
        Set<Integer> used = new HashSet<>(finalTypeIds.values());
        int next = 1;
        for (String type : new TreeSet<>(aaptTypes.keySet())) {
            Integer f = finalTypeIds.get(type);
            if (f == null) {
                while (used.contains(next)) next++;
                f = next;
                used.add(f);
            }
            remap.put(aaptTypes.get(type), f);
        }
        Map<String, Integer> finalTypes = new TreeMap<>();
        aaptTypes.forEach((t, id) -> finalTypes.put(t, remap.get(id)));
        boolean identity = remap.entrySet().stream().allMatch(e -> e.getKey().equals(e.getValue()));
        Remapper remapper = new Remapper(remap);
        if (!identity) {
            remapper.apk(apk);
            log("type ids rewritten in " + apk.getFileName() + " (" + remapper.refs + " references): " + finalTypes);
        } else {
            log("type ids: " + finalTypes);
        }
        Pattern hex = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})");
        Set<String> committedPackages = committed.stream().map(r -> r.pkg).collect(Collectors.toSet());
        // the symbol table: aapt's R for the manifest package (aapt writes the same full R for
        // every package), type ids remapped, dropped styleable attrs put back
        Path mainR = rOut.resolve(mainPackage.replace('.', '/')).resolve("R.java");
        String master = replace(hex, Files.readString(mainR), m -> String.format("0x7f%02x%s",
                remapper.map[Integer.parseInt(m.group(1), 16)], m.group(2)));
        master = restoreStyleableAttrs(master, frameworkR);
        Symbols table = Symbols.parse(master);
        for (RFile rf : committed) {
            List<String> bad = new ArrayList<>();
            Symbols mine = Symbols.parse(Files.readString(rf.path));
            mine.types.getOrDefault("styleable", new LinkedHashMap<>()).forEach((name, v) -> {
                String built = table.get("styleable", name);
                if (built == null || !ints(v).equals(ints(built))) bad.add("styleable." + name + ": committed " + v + ", built " + built);
            });
            rf.fields.forEach((type, fields) -> fields.forEach((name, id) -> {
                String v = table.get(type, name);
                if (v == null || !id.equals(Integer.decode(v))) bad.add(type + "." + name + ": committed 0x"
                        + Integer.toHexString(id) + ", built " + (v == null ? "none" : v));
            }));
            if (!bad.isEmpty()) {
                bad.stream().limit(50).forEach(x -> System.out.println("  " + x));
                throw new IllegalStateException(bad.size() + " ids differ between " + rf.path + " and the built resources");
            }
            log("all " + rf.fields.values().stream().mapToInt(Map::size).sum() + " ids and "
                    + mine.types.getOrDefault("styleable", new LinkedHashMap<>()).size() + " styleable fields of " + rf.path + " match the built resources");
        }
        deleteTree(gen);
        int written = 0, missing = 0;
        List<String> missingNames = new ArrayList<>();
        for (Lib lib : libs) {
            // a library's R gets the symbols of its R.txt only, as the Android Gradle plugin does
            if (!lib.hasSymbols || committedPackages.contains(lib.pkg) || lib.pkg.equals(mainPackage)) continue;
            Set<String> wanted = new LinkedHashSet<>();
            for (String line : Files.readAllLines(lib.dir.resolve("R.txt"))) {
                String[] w = line.trim().split("\\s+");
                if (w.length >= 3) wanted.add(w[1] + "/" + w[2]);
                if (w.length >= 3 && w[0].equals("int[]")) rTxtArrays.add(w[1] + "/" + w[2]);
            }
            for (String k : wanted) if (table.getKey(k) == null) { missing++; if (missingNames.size() < 20) missingNames.add(lib.pkg + ":" + k); }
            table.write(gen, lib.pkg, wanted);
            written++;
        }
        for (String pkg : extraPackages) {
            if (libs.stream().anyMatch(l -> l.pkg.equals(pkg)) || committedPackages.contains(pkg)) continue;
            table.write(gen, pkg, null); // an app package named in rPackages=: every symbol
            written++;
        }
        if (!committedPackages.contains(mainPackage)) {
            table.write(gen, mainPackage, null);
            written++;
        }
        if (missing > 0) log(missing + " symbols of library R.txt files are not in the built resources (R fields with 0 or {} instead), e.g. " + missingNames);
        log(written + " R.java files -> " + gen + " (none for " + committedPackages + ", which are committed)");

        // 6. Robolectric's test_config.properties
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Path assetsPath = !assets.isEmpty() && Files.isDirectory(Paths.get(assets)) ? Paths.get(assets) : work.resolve("no-assets");
        Files.createDirectories(assetsPath);
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_merged_assets", assetsPath.toAbsolutePath().toString());
        props.setProperty("android_custom_package", mainPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) {
            props.store(w, "written by tools/AndroidResources.java");
        }
        log(String.format("done in %.1f s", (System.nanoTime() - t0) / 1e9));
    }

    // ---------------------------------------------------------------- AARs

    static final Set<String> rTxtArrays = new HashSet<>(); // "type/name" that a library R.txt lists as int[]

    static class Lib {
        String name, pkg;
        Path dir, res;
        boolean hasSymbols;
        int index;
    }

    static List<Path> readClassPath(String file) throws IOException {
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static Lib unpackAar(Path aar, Path aarDir, Path classes, int index) throws IOException {
        Lib lib = new Lib();
        lib.index = index;
        // .../groupId-path/artifactId/version/artifactId-version.aar -> group.artifact-version
        String file = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path versionDir = aar.getParent();
        String group = versionDir.getParent().getParent().getFileName().toString();
        lib.name = group + "." + file;
        lib.dir = aarDir.resolve(lib.name);
        Path stamp = lib.dir.resolve(".unpacked");
        boolean fresh = Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0;
        if (!fresh) {
            deleteTree(lib.dir);
            unzip(aar, lib.dir, name -> true);
            Files.writeString(stamp, aar.toString());
        }
        // classes go to the output directory every time (mvn clean removes them with it)
        List<Path> jars = new ArrayList<>();
        if (Files.exists(lib.dir.resolve("classes.jar"))) jars.add(lib.dir.resolve("classes.jar"));
        Path libsDir = lib.dir.resolve("libs");
        if (Files.isDirectory(libsDir)) {
            try (Stream<Path> s = Files.list(libsDir)) {
                s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            unzip(jar, classes, name -> !name.equals("META-INF/MANIFEST.MF") && !name.endsWith("module-info.class")
                    && !name.startsWith("META-INF/versions/"));
        }
        lib.pkg = manifestPackage(lib.dir.resolve("AndroidManifest.xml"));
        Path rtxt = lib.dir.resolve("R.txt");
        lib.hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
        lib.res = Files.isDirectory(lib.dir.resolve("res")) ? lib.dir.resolve("res") : null;
        return lib;
    }

    interface NameFilter {
        boolean accept(String name);
    }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                if (e.getTime() > 0) Files.setLastModifiedTime(out, FileTime.fromMillis(e.getTime()));
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
        return m.group(1);
    }

    // ---------------------------------------------------------------- res filter

    static Set<String> frameworkPublicAttrs(String aapt, Path framework) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]{8} android:attr/([A-Za-z0-9_.]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = pat.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        if (attrs.size() < 1000) throw new IllegalStateException("could not read the attrs of " + framework);
        return attrs;
    }

    static final Pattern API = Pattern.compile("(?:^|-)v(\\d+)(?:-|$)");
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_USE = Pattern.compile("@(?:[A-Za-z0-9_.]+:)?macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    static final Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();
    static final Pattern ATTR_ELEM = Pattern.compile("<attr(\\s[^>]*?)(/?)>");
    static final Pattern ANDROID_ATTR_XML = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>.*?</item>", Pattern.DOTALL);

    static int apiOf(String folder) {
        Matcher m = API.matcher(folder);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO_DEF.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String inlineMacros(String s, Map<String, String> macros, int[] stats) {
        for (int depth = 0; depth < 10 && s.contains("macro/"); depth++) {
            Matcher m = MACRO_USE.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group());
                stats[2]++;
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static void filterRes(Path res, Path out, int maxApi, Map<String, String> macros, Set<String> fwAttrs, int[] stats)
            throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Set<String> skipped = new TreeSet<>();
        for (Path f : files) {
            Path rel = res.relativize(f);
            String folder = rel.getName(0).toString();
            if (apiOf(folder) > maxApi) {
                skipped.add(folder);
                continue;
            }
            Path dst = out.resolve(rel);
            Files.createDirectories(dst.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String s = Files.readString(f);
            String o = s;
            boolean values = folder.startsWith("values");
            if (values) {
                s = MACRO_DEF.matcher(s).replaceAll("");
                s = replace(ID_TAG, s, m -> {
                    stats[1]++;
                    return "<item type=\"id\"" + m.group(1) + "/>";
                });
                s = replace(STYLEABLE, s, ds -> {
                    String styleable = ds.group(1);
                    return replace(ATTR_ELEM, ds.group(), m -> {
                        String attrs = m.group(1);
                        Matcher nm = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"").matcher(attrs);
                        if (!nm.find()) return m.group();
                        if (!fwAttrs.contains(nm.group(1)) && !m.group(2).isEmpty()) {
                            // e.g. <attr name="android:lStar"/>: aapt 1 cannot resolve it, so it
                            // is dropped here and put back into the R classes after aapt
                            stats[3]++;
                            droppedStyleableAttrs.computeIfAbsent(styleable, k -> new TreeSet<>()).add(nm.group(1));
                            return "";
                        }
                        if (attrs.contains("format=")) {
                            stats[4]++; // aapt 1 takes a format on android:x as a second definition
                            return "<attr" + attrs.replaceAll("\\sformat=\"[^\"]*\"", "") + m.group(2) + ">";
                        }
                        return m.group();
                    });
                });
                // aapt 2 takes a fraction in <dimen>, aapt 1 only in an <item> that says so
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                s = replace(STYLE_ITEM, s, m -> {
                    if (fwAttrs.contains(m.group(1))) return m.group();
                    stats[3]++;
                    return "";
                });
            } else {
                // aapt 1 resolves @id/x where it reads it, so a reference before the @+id/x
                // that defines it fails; @+id/x is accepted everywhere
                s = s.replace("\"@id/", "\"@+id/");
                s = replace(ANDROID_ATTR_XML, s, m -> {
                    if (fwAttrs.contains(m.group(1))) return m.group();
                    stats[3]++;
                    return "";
                });
            }
            s = inlineMacros(s, macros, stats);
            Files.writeString(dst, s);
            if (!s.equals(o)) Files.setLastModifiedTime(dst, FileTime.fromMillis(System.currentTimeMillis()));
        }
        stats[0] += skipped.size();
    }

    interface Repl {
        String apply(Matcher m);
    }

    static String replace(Pattern p, String s, Repl r) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Puts the android: attrs that were dropped from declare-styleables (aapt 1 does not know them)
     * back into the R class: the framework's id into the int[] (kept sorted) and a field
     * Styleable_android_attr with its index; the indexes of the other fields move with it.
     */
    static String restoreStyleableAttrs(String text, ClassLoader frameworkR) throws Exception {
        for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
            String st = e.getKey().replace('.', '_');
            Pattern arr = Pattern.compile("(public static (?:final )?int\\[\\] " + Pattern.quote(st) + "\\s*=\\s*\\{)([^}]*)(\\};)");
            Matcher am = arr.matcher(text);
            if (!am.find()) continue;
            if (frameworkR == null) throw new IllegalStateException("androidAll= is needed to put back " + e);
            Class<?> attrClass = Class.forName("android.R$attr", false, frameworkR);
            List<Integer> ids = new ArrayList<>();
            for (String v : am.group(2).split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
            // current index -> field name
            Map<Integer, String> fieldAt = new HashMap<>();
            Matcher fm = Pattern.compile("public static (?:final )?int (" + Pattern.quote(st) + "_\\w+)\\s*=\\s*(\\d+);").matcher(text);
            while (fm.find()) {
                int idx = Integer.parseInt(fm.group(2));
                if (idx < ids.size() && !fieldAt.containsKey(idx)) fieldAt.put(idx, fm.group(1));
            }
            List<long[]> entries = new ArrayList<>(); // {id, index in names}
            List<String> names = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                entries.add(new long[] {ids.get(i), names.size()});
                names.add(fieldAt.get(i));
            }
            for (String a : e.getValue()) {
                if (text.contains(" " + st + "_android_" + a + "=") || text.contains(" " + st + "_android_" + a + " =")) continue;
                int id = attrClass.getField(a).getInt(null);
                entries.add(new long[] {id, names.size()});
                names.add(st + "_android_" + a);
            }
            entries.sort(Comparator.comparingLong(x -> x[0]));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < entries.size(); i++) sb.append(i == 0 ? "\n            " : ", ").append(String.format("0x%08x", entries.get(i)[0]));
            sb.append("\n        ");
            StringBuilder fields = new StringBuilder();
            Map<String, Integer> newIndex = new HashMap<>();
            for (int i = 0; i < entries.size(); i++) {
                String name = names.get((int) entries.get(i)[1]);
                if (name != null) newIndex.put(name, i);
            }
            text = text.substring(0, am.start()) + am.group(1) + sb + am.group(3) + text.substring(am.end());
            for (Map.Entry<String, Integer> ni : newIndex.entrySet()) {
                Pattern one = Pattern.compile("(public static (?:final )?int " + Pattern.quote(ni.getKey()) + "\\s*=\\s*)\\d+;");
                Matcher om = one.matcher(text);
                if (om.find()) text = text.substring(0, om.start()) + om.group(1) + ni.getValue() + ";" + text.substring(om.end());
                else fields.append("        public static int ").append(ni.getKey()).append("=").append(ni.getValue()).append(";\n");
            }
            int at = text.indexOf("\n", text.indexOf(am.group(1))) ;
            int end = text.indexOf("};", at) + 2;
            text = text.substring(0, end) + "\n" + fields + text.substring(end);
        }
        return text;
    }

    /** "{ 1, 0x7f030001 }" or "3" -> the numbers. */
    static List<Integer> ints(String v) {
        List<Integer> out = new ArrayList<>();
        for (String x : v.replaceAll("[{}\\s]", "").split(",")) if (!x.isEmpty()) out.add(Integer.decode(x));
        return out;
    }

    /** The fields of an R.java: type -> name -> value ("0x7f..." / "3" / "{ ... }" for int[]). */
    static final class Symbols {
        final Map<String, LinkedHashMap<String, String>> types = new TreeMap<>();

        static Symbols parse(String java) {
            Symbols s = new Symbols();
            String text = java.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
            Matcher m = Pattern.compile("public\\s+static\\s+final\\s+class\\s+(\\w+)\\s*\\{"
                    + "|public\\s+static\\s+(?:final\\s+)?int\\[\\]\\s+([\\p{L}\\p{N}_$]+)\\s*=\\s*\\{([^}]*)\\}\\s*;"
                    + "|public\\s+static\\s+(?:final\\s+)?int\\s+([\\p{L}\\p{N}_$]+)\\s*=\\s*([^;]+);").matcher(text);
            String type = null;
            while (m.find()) {
                if (m.group(1) != null) type = m.group(1);
                else if (m.group(2) != null) s.types.computeIfAbsent(type, k -> new LinkedHashMap<>())
                        .put(m.group(2), "{ " + String.join(", ", Arrays.stream(m.group(3).split(",")).map(String::trim)
                                .filter(x -> !x.isEmpty()).collect(Collectors.toList())) + " }");
                else s.types.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(m.group(4), m.group(5).trim());
            }
            return s;
        }

        String get(String type, String name) {
            return types.getOrDefault(type, new LinkedHashMap<>()).get(name);
        }

        String getKey(String typeSlashName) {
            int i = typeSlashName.indexOf('/');
            return get(typeSlashName.substring(0, i), typeSlashName.substring(i + 1));
        }

        /** Writes gen/pkg/R.java with the symbols in wanted ("type/name"), or all when wanted is null. */
        void write(Path gen, String pkg, Set<String> wanted) throws IOException {
            Map<String, Map<String, String>> out = new TreeMap<>();
            if (wanted == null) {
                types.forEach((t, f) -> out.put(t, f));
            } else {
                for (String k : wanted) {
                    int i = k.indexOf('/');
                    String t = k.substring(0, i), n = k.substring(i + 1);
                    String v = get(t, n);
                    if (v == null) v = t.equals("styleable") && (!n.contains("_") || rTxtArrays.contains(k)) ? "{ }" : "0";
                    out.computeIfAbsent(t, x -> new LinkedHashMap<>()).put(n, v);
                }
            }
            StringBuilder sb = new StringBuilder("/* Written by tools/AndroidResources.java from aapt's symbols. */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {\n    }\n");
            out.forEach((t, fields) -> {
                sb.append("\n    public static final class ").append(t).append(" {\n        private ").append(t).append("() {\n        }\n\n");
                fields.forEach((n, v) -> {
                    if (v.startsWith("{")) sb.append("        public static final int[] ").append(n).append(" = ").append(v).append(";\n");
                    else sb.append(wanted == null ? "        public static final int " : "        public static int ").append(n).append(" = ").append(v).append(";\n");
                });
                sb.append("    }\n");
            });
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
    }

    // ---------------------------------------------------------------- R.java and public.xml

    static final Pattern R_CLASS = Pattern.compile("public\\s+static\\s+final\\s+class\\s+(\\w+)\\s*\\{");
    static final Pattern R_FIELD = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+([\\p{L}\\p{N}_$]+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    static final class RFile {
        Path path;
        String pkg;
        Map<String, Map<String, Integer>> fields = new TreeMap<>(); // type -> field -> id, no styleable
    }

    static RFile parseRJava(Path r) throws IOException {
        RFile out = new RFile();
        out.path = r;
        String type = null;
        for (String line : Files.readAllLines(r)) {
            Matcher pk = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;").matcher(line);
            if (pk.find()) out.pkg = pk.group(1);
            Matcher c = R_CLASS.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = R_FIELD.matcher(line);
            if (f.find() && type != null && !type.equals("styleable")) {
                String v = f.group(2);
                int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
                out.fields.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), id);
            }
        }
        if (out.pkg == null) throw new IllegalStateException("no package in " + r);
        return out;
    }

    /**
     * R field names have '_' where resource names may have '.', so the real name is looked up among
     * the names the app's values files define; a style not found there gets dots (Theme_X -> Theme.X).
     */
    static void writePublicXml(Map<String, Map<String, Integer>> r, Map<Integer, Integer> toAapt, List<Path> resRoots,
                               Path outValues) throws IOException {
        Map<String, String> dotted = new HashMap<>(); // mangled -> real name, for names with dots
        Pattern def = Pattern.compile("\\sname=\"([^\"]+\\.[^\"]*)\"");
        for (Path root : resRoots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".xml")
                        && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    Matcher m = def.matcher(Files.readString(f));
                    while (m.find()) dotted.putIfAbsent(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by tools/AndroidResources.java from the committed R.java: do not edit. -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        r.forEach((type, fields) -> fields.forEach((field, id) -> {
            String name = dotted.getOrDefault(field, type.equals("style") ? field.replace('_', '.') : field);
            lastPublicNames.put(type + "/" + field, name);
            int t = (id >>> 16) & 0xff;
            int aaptId = (id & 0xff00ffff) | (toAapt.getOrDefault(t, t) << 16);
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, name, aaptId));
            if (type.equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\" />\n", name));
        }));
        pub.append("</resources>\n");
        ids.append("</resources>\n");
        Files.createDirectories(outValues);
        Files.writeString(outValues.resolve("public.xml"), pub);
        Files.writeString(outValues.resolve("ids.xml"), ids);
    }

    static final Map<String, String> lastPublicNames = new HashMap<>(); // "type/field" -> resource name

    /** type -> names that the res folders define (values entries, files, declare-styleable attrs). */
    static Map<String, Set<String>> definedResources(List<Path> roots) throws IOException {
        Map<String, Set<String>> out = new HashMap<>();
        Pattern tag = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|bool|integer|plurals|array|attr|item|drawable|fraction)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\sname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\stype=\"([^\"]+)\"");
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String folder = f.getParent().getFileName().toString();
                    String type = folder.contains("-") ? folder.substring(0, folder.indexOf('-')) : folder;
                    if (!type.equals("values")) {
                        String n = f.getFileName().toString();
                        n = n.endsWith(".9.png") ? n.substring(0, n.length() - 6) : n.replaceAll("\\.[^.]*$", "");
                        out.computeIfAbsent(type, k -> new HashSet<>()).add(n);
                        continue;
                    }
                    if (!f.toString().endsWith(".xml")) continue;
                    String text = Files.readString(f);
                    Matcher m = tag.matcher(text);
                    while (m.find()) {
                        Matcher nm = nameAttr.matcher(m.group(2));
                        if (!nm.find()) continue;
                        String t = m.group(1);
                        if (t.equals("item")) {
                            Matcher tm = typeAttr.matcher(m.group(2));
                            if (!tm.find()) continue; // an <item> of a style or array
                            t = tm.group(1);
                        }
                        if (t.endsWith("-array")) t = "array";
                        out.computeIfAbsent(t, k -> new HashSet<>()).add(nm.group(1));
                    }
                }
            }
        }
        return out;
    }

    static void writePlaceholders(List<String> missing, Path publicRes) throws IOException {
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String ns = "xmlns:android=\"http://schemas.android.com/apk/res/android\"";
        for (String m : missing) {
            String type = m.substring(0, m.indexOf('/')), name = m.substring(m.indexOf('/') + 1);
            String file = null;
            switch (type) {
                case "string": values.append("  <string name=\"").append(name).append("\"></string>\n"); break;
                case "color": values.append("  <color name=\"").append(name).append("\">#00000000</color>\n"); break;
                case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                case "bool": values.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
                case "integer": values.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                case "style": values.append("  <style name=\"").append(name).append("\" />\n"); break;
                case "array": values.append("  <array name=\"").append(name).append("\" />\n"); break;
                case "plurals": values.append("  <plurals name=\"").append(name).append("\"><item quantity=\"other\"></item></plurals>\n"); break;
                case "layout": file = "<View " + ns + " android:layout_width=\"0dp\" android:layout_height=\"0dp\" />\n"; break;
                case "drawable": case "mipmap": file = "<shape " + ns + " />\n"; break;
                case "anim": case "animator": file = "<set " + ns + " />\n"; break;
                case "menu": file = "<menu " + ns + " />\n"; break;
                case "xml": file = "<placeholder />\n"; break;
                default: throw new IllegalStateException("no placeholder for " + m);
            }
            if (file != null) {
                Path f = publicRes.resolve(type).resolve(name + ".xml");
                Files.createDirectories(f.getParent());
                Files.writeString(f, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + file);
            }
        }
        values.append("</resources>\n");
        Files.writeString(publicRes.resolve("values").resolve("placeholders.xml"), values);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    // ---------------------------------------------------------------- type id remapping

    /**
     * aapt 1 insists that attr is type 0x01 ("First type is not attr!"), while an R.java from
     * aapt 2 may have, say, anim at 0x01 and attr at 0x03. So aapt is given pins with the type ids
     * permuted so that attr is 0x01, and this rewrites the compiled apk afterwards: the type ids in
     * resources.arsc (and the order of its type string pool), and every 0x7fTTEEEE reference in
     * resources.arsc and in the compiled XML files, TT mapped through map[TT].
     */
    static final class Remapper {
        final int[] map = new int[256]; // aapt type id -> final type id (package 0x7f only)
        int refs;

        Remapper(Map<Integer, Integer> m) {
            for (int i = 0; i < 256; i++) map[i] = i;
            m.forEach((a, b) -> map[a] = b);
        }

        int id(int v) {
            if ((v >>> 24) != 0x7f) return v;
            int t = (v >>> 16) & 0xff;
            if (map[t] == t) return v;
            refs++;
            return (v & 0xff00ffff) | (map[t] << 16);
        }

        void value(java.nio.ByteBuffer b, int off) { // Res_value: size u16, res0 u8, dataType u8, data u32
            int type = b.get(off + 3) & 0xff;
            if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(off + 4, id(b.getInt(off + 4)));
        }

        byte[] xml(byte[] data) {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            if ((b.getShort(0) & 0xffff) != 0x0003) return data; // not a compiled XML file
            int pos = b.getShort(2) & 0xffff;
            while (pos + 8 <= data.length) {
                int type = b.getShort(pos) & 0xffff, hsize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
                if (size < 8) break;
                if (type == 0x0180) { // resource map: the ids of the attribute names
                    for (int o = pos + hsize; o + 4 <= pos + size; o += 4) b.putInt(o, id(b.getInt(o)));
                } else if (type == 0x0102) { // start element
                    int ext = pos + hsize;
                    int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                    int count = b.getShort(ext + 12) & 0xffff;
                    for (int i = 0; i < count; i++) value(b, ext + attrStart + i * attrSize + 12);
                } else if (type == 0x0104) { // CDATA
                    value(b, pos + hsize + 4);
                }
                pos += size;
            }
            return data;
        }

        byte[] arsc(byte[] data) throws IOException {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            if ((b.getShort(0) & 0xffff) != 0x0002) throw new IOException("not a resource table");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int tableHeader = b.getShort(2) & 0xffff;
            out.write(data, 0, tableHeader);
            int pos = tableHeader;
            while (pos < data.length) {
                int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
                if (type == 0x0200) out.write(pkg(data, b, pos, size));
                else out.write(data, pos, size);
                pos += size;
            }
            byte[] r = out.toByteArray();
            java.nio.ByteBuffer.wrap(r).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(4, r.length);
            return r;
        }

        byte[] pkg(byte[] data, java.nio.ByteBuffer b, int start, int size) throws IOException {
            int hsize = b.getShort(start + 2) & 0xffff;
            int pkgId = b.getInt(start + 8);
            if (pkgId != 0x7f) return Arrays.copyOfRange(data, start, start + size);
            int typeStrings = start + b.getInt(start + 8 + 4 + 256);
            int keyStrings = start + b.getInt(start + 8 + 4 + 256 + 8);
            List<String> typeNames = readPool(b, typeStrings);
            byte[] keyPool = Arrays.copyOfRange(data, keyStrings, keyStrings + b.getInt(keyStrings + 4));
            // the other chunks: one group per type id (its typeSpec and its types), others kept
            TreeMap<Integer, ByteArrayOutputStream> groups = new TreeMap<>();
            ByteArrayOutputStream rest = new ByteArrayOutputStream();
            int pos = keyStrings + keyPool.length;
            while (pos < start + size) {
                int type = b.getShort(pos) & 0xffff, csize = b.getInt(pos + 4);
                byte[] chunk = Arrays.copyOfRange(data, pos, pos + csize);
                java.nio.ByteBuffer c = java.nio.ByteBuffer.wrap(chunk).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (type == 0x0202 || type == 0x0201) {
                    int tid = chunk[8] & 0xff;
                    int nid = map[tid];
                    chunk[8] = (byte) nid;
                    if (type == 0x0201) typeChunk(c);
                    groups.computeIfAbsent(nid, k -> new ByteArrayOutputStream()).write(chunk);
                } else {
                    rest.write(chunk);
                }
                pos += csize;
            }
            int maxId = 0;
            for (int i = 0; i < typeNames.size(); i++) maxId = Math.max(maxId, map[i + 1]);
            String[] names = new String[maxId];
            Arrays.fill(names, "<empty>");
            for (int i = 0; i < typeNames.size(); i++) names[map[i + 1] - 1] = typeNames.get(i);
            byte[] pool = writePool(Arrays.asList(names));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] header = Arrays.copyOfRange(data, start, start + hsize);
            java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(header).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            h.putInt(8 + 4 + 256, hsize);                     // typeStrings
            h.putInt(8 + 4 + 256 + 4, names.length);          // lastPublicType
            h.putInt(8 + 4 + 256 + 8, hsize + pool.length);   // keyStrings
            out.write(header);
            out.write(pool);
            out.write(keyPool);
            for (ByteArrayOutputStream g : groups.values()) g.writeTo(out);
            rest.writeTo(out);
            byte[] r = out.toByteArray();
            java.nio.ByteBuffer.wrap(r).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(4, r.length);
            return r;
        }

        void typeChunk(java.nio.ByteBuffer c) throws IOException {
            int hsize = c.getShort(2) & 0xffff;
            int flags = c.get(9) & 0xff;
            if (flags != 0) throw new IOException("sparse or offset16 type chunks are not handled");
            int entryCount = c.getInt(12), entriesStart = c.getInt(16);
            for (int i = 0; i < entryCount; i++) {
                int off = c.getInt(hsize + i * 4);
                if (off == -1) continue;
                int e = entriesStart + off;
                int esize = c.getShort(e) & 0xffff, eflags = c.getShort(e + 2) & 0xffff;
                if ((eflags & 0x0001) != 0) { // FLAG_COMPLEX: a bag (style, array, plurals, attr)
                    c.putInt(e + 8, id(c.getInt(e + 8)));  // parent
                    int count = c.getInt(e + 12);
                    int m = e + esize;
                    for (int k = 0; k < count; k++, m += 12) {
                        c.putInt(m, id(c.getInt(m)));      // name: an attr id
                        value(c, m + 4);
                    }
                } else {
                    value(c, e + esize);
                }
            }
        }

        static List<String> readPool(java.nio.ByteBuffer b, int start) {
            int hsize = b.getShort(start + 2) & 0xffff;
            int count = b.getInt(start + 8), flags = b.getInt(start + 16), stringsStart = b.getInt(start + 20);
            boolean utf8 = (flags & 0x100) != 0;
            List<String> out = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int p = start + stringsStart + b.getInt(start + hsize + i * 4);
                if (utf8) {
                    p += (b.get(p) & 0x80) != 0 ? 2 : 1; // length in chars
                    int len = b.get(p) & 0xff;
                    if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
                    byte[] s = new byte[len];
                    for (int k = 0; k < len; k++) s[k] = b.get(p + k);
                    out.add(new String(s, StandardCharsets.UTF_8));
                } else {
                    int len = b.getShort(p) & 0xffff;
                    if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
                    char[] s = new char[len];
                    for (int k = 0; k < len; k++) s[k] = b.getChar(p + 2 * k);
                    out.add(new String(s));
                }
            }
            return out;
        }

        static byte[] writePool(List<String> strings) { // UTF-16, no styles
            ByteArrayOutputStream chars = new ByteArrayOutputStream();
            int[] offsets = new int[strings.size()];
            for (int i = 0; i < strings.size(); i++) {
                offsets[i] = chars.size();
                String s = strings.get(i);
                chars.write(s.length() & 0xff);
                chars.write((s.length() >> 8) & 0xff);
                for (char ch : s.toCharArray()) { chars.write(ch & 0xff); chars.write(ch >> 8); }
                chars.write(0); chars.write(0);
            }
            while (chars.size() % 4 != 0) chars.write(0);
            int hsize = 28, stringsStart = hsize + 4 * strings.size();
            java.nio.ByteBuffer p = java.nio.ByteBuffer.allocate(stringsStart + chars.size()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            p.putShort((short) 0x0001).putShort((short) hsize).putInt(stringsStart + chars.size())
                    .putInt(strings.size()).putInt(0).putInt(0).putInt(stringsStart).putInt(0);
            for (int o : offsets) p.putInt(o);
            p.put(chars.toByteArray());
            return p.array();
        }

        /** Rewrites the apk in place: resources.arsc and every compiled XML file. */
        void apk(Path apk) throws IOException {
            Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
            try (ZipFile zf = new ZipFile(apk.toFile());
                 ZipOutputStream zo = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    byte[] data = zf.getInputStream(e).readAllBytes();
                    if (e.getName().equals("resources.arsc")) data = arsc(data);
                    else if (e.getName().endsWith(".xml")) data = xml(data);
                    ZipEntry ne = new ZipEntry(e.getName());
                    ne.setTime(e.getTime());
                    if (e.getMethod() == ZipEntry.STORED) {
                        ne.setMethod(ZipEntry.STORED);
                        ne.setSize(data.length);
                        CRC32 crc = new CRC32();
                        crc.update(data);
                        ne.setCrc(crc.getValue());
                    }
                    zo.putNextEntry(ne);
                    zo.write(data);
                    zo.closeEntry();
                }
            }
            Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        }

        /** The type name -> id table of package 0x7f in an apk's resources.arsc. */
        static Map<String, Integer> types(Path apk) throws IOException {
            byte[] data;
            try (ZipFile zf = new ZipFile(apk.toFile())) {
                data = zf.getInputStream(zf.getEntry("resources.arsc")).readAllBytes();
            }
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            int pos = b.getShort(2) & 0xffff;
            Map<String, Integer> out = new LinkedHashMap<>();
            while (pos < data.length) {
                int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
                if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) {
                    List<String> names = readPool(b, pos + b.getInt(pos + 8 + 4 + 256));
                    int p = pos + (b.getShort(pos + 2) & 0xffff);
                    while (p < pos + size) {
                        int t = b.getShort(p) & 0xffff, s = b.getInt(p + 4);
                        if (t == 0x0202) out.put(names.get((data[p + 8] & 0xff) - 1), data[p + 8] & 0xff);
                        p += s;
                    }
                }
                pos += size;
            }
            return out;
        }
    }
}

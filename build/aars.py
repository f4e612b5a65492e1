#!/usr/bin/env python3
"""Build step that Maven can't do for an Android app (run by exec-maven-plugin at generate-sources).

1. Unpacks every AAR that dependency:build-classpath listed: its classes.jar and libs/*.jar into
   target/classes (test-only AARs into target/test-classes), its res into target/aars/<name>/res,
   rewritten where Debian's aapt v1 refuses aapt2-only syntax or the two appcompats clash.
2. Runs aapt over src/main/res and the libraries' res: R.java for the app and for every library
   package with resources, and target/resources.ap_ with the manifest and src/main/assets.
3. Writes com/android/tools/test_config.properties, which Robolectric reads, into target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.photo_lab.collage_maker"


def aar_list(name):
    path = os.path.join(T, name)
    return [p for p in open(path).read().strip().split(os.pathsep) if p] if os.path.exists(path) else []


def is_support(path):
    return "/com/android/support/" in path or "/android/arch/" in path


# Library classes that a bundled copy in src/main/java replaces (androidx/lifecycle/Lifecycle.kt and
# PausingDispatcher.kt): left out, so only the copy's classes of these names are on the class path.
REPLACED_BY_COPY = re.compile(r"androidx/lifecycle/(LifecycleCoroutineScope|PausingDispatcherKt)(\$.*)?\.class")


def unpack_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/") and not n.startswith("META-INF/services/") \
                    and not n.endswith(".kotlin_module"):
                continue
            if n.endswith("module-info.class") or REPLACED_BY_COPY.fullmatch(n):
                continue
            z.extract(n, into)


def unpack_aar(aar, classes):
    name = os.path.basename(aar)[:-4]
    if is_support(aar):
        name = "support-" + name
    out = os.path.join(T, "aars", name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            unpack_jar(jar, classes)
    return out


def package_of(aar_dir):
    text = open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


ENUM_ATTR = re.compile(r'<attr\b([^>]*?)\bname="([^"]+)"[^>]*(?<!/)>(?:(?!</attr>).)*?<(?:enum|flag)\b.*?</attr>', re.S)


def fix_res(res, support, androidx_enum_attrs, androidx_layouts):
    """aapt v1 forms of aapt2-only syntax; support-library clashes turned aside."""
    for d in glob.glob(os.path.join(res, "*")):
        m = re.search(r"-v(\d+)", os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    renamed = {}
    if support:
        for f in glob.glob(os.path.join(res, "layout*", "*.xml")):
            base = os.path.basename(f)[:-4]
            if base in androidx_layouts:
                renamed[base] = "support_" + base
        for f in glob.glob(os.path.join(res, "layout*", "*.xml")):
            base = os.path.basename(f)[:-4]
            if base in renamed:
                os.rename(f, os.path.join(os.path.dirname(f), renamed[base] + ".xml"))
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        new = text
        if "/values" in f:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            for m in ENUM_ATTR.finditer(new):
                if not support:
                    androidx_enum_attrs.add(m.group(2))
            if support:
                new = ENUM_ATTR.sub(lambda m: '<attr name="%s"/>' % m.group(2)
                                    if m.group(2) in androidx_enum_attrs else m.group(0), new)
        elif "/layout" in f:
            new = new.replace('"@id/', '"@+id/')
            new = re.sub(r"@layout/(\w+)", lambda m: "@layout/" + renamed.get(m.group(1), m.group(1)), new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    if not support:
        for f in glob.glob(os.path.join(res, "layout*", "*.xml")):
            androidx_layouts.add(os.path.basename(f)[:-4])
    return renamed


def point_support_layouts(r_dir, package, renamed):
    """Support code reads R.layout.<name>: give it the id of its own renamed layout."""
    path = os.path.join(r_dir, *package.split("."), "R.java")
    text = open(path, encoding="utf-8").read()
    ids = dict(re.findall(r"public static final int (support_\w+)=(0x[0-9a-f]+);", text))
    for old, new in renamed.items():
        if new in ids:
            text = re.sub(r"(public static final int %s=)0x[0-9a-f]+;" % old, r"\g<1>%s;" % ids[new], text)
    open(path, "w", encoding="utf-8").write(text)


def main():
    main_aars, test_aars = aar_list("aars-main.txt"), aar_list("aars-test.txt")
    test_only = [a for a in test_aars if a not in main_aars]
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    shutil.rmtree(classes, ignore_errors=True)  # no stale app classes from an earlier build
    # AndroidX first: aapt keeps the first of two resources of one name.
    ordered = sorted(main_aars, key=is_support)
    res_dirs, packages, support_renames = [], [], {}
    enum_attrs, layouts = set(), set()
    for aar in ordered:
        d = unpack_aar(aar, classes)
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            renamed = fix_res(res, is_support(aar), enum_attrs, layouts)
            res_dirs.append(res)
            pkg = package_of(d)
            if pkg not in packages and pkg != APP_PACKAGE:
                packages.append(pkg)
            if renamed:
                support_renames.setdefault(pkg, {}).update(renamed)
    for aar in test_only:
        unpack_aar(aar, test_classes)

    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(T, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(ROOT, "src", "main", "assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", r_dir, "-M", manifest,
           "-I", FRAMEWORK, "-F", apk, "--extra-packages", ":".join(packages),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    for pkg, renamed in support_renames.items():
        point_support_layouts(r_dir, pkg, renamed)

    cfg = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src", "main", "res"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    sys.exit(main())

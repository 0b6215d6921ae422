#!/usr/bin/env python3
"""Prepares what Maven compiles and tests (run by the build at generate-sources).

1. Copies src/main/java and stubs/, less the files named in tools/left-out.txt, to
   target/build-src.
2. Unpacks the AARs that Maven copied to target/aars and target/aars-test and puts their
   classes on the class path: into target/classes and target/test-classes.
3. Compiles src/main/res (and src/main/assets) with the resources of each library AAR through Debian's aapt into R
   classes (target/generated-sources/r) and the resources apk that Robolectric reads
   (target/resources.ap_). `--resources` does steps 2 and 3 alone. aapt v1 rejects parts of resources written for aapt2; a cleaning pass
   over a copy of each library's res/ takes them out first.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The app's sources, and the stand-ins for outside code that can't be had (stubs/).
SOURCE_ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs")]
# The newest resource version that aapt can link against the API 29 framework.
MAX_API = 29


def left_out():
    path = os.path.join(ROOT, "tools", "left-out.txt")
    with open(path, encoding="utf-8") as f:
        return {l.strip() for l in f if l.strip() and not l.startswith("#")}


def copy_sources():
    out = os.path.join(TARGET, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    for src in SOURCE_ROOTS:
        for d, _, files in os.walk(src):
            for name in files:
                path = os.path.join(d, name)
                rel = os.path.relpath(path, ROOT)
                if rel in skip:
                    continue
                dest = os.path.join(out, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)


def aar_dirs(kind):
    """Unpacks each AAR that Maven copied to target/<kind> into target/<kind>/<name>/."""
    base = os.path.join(TARGET, kind)
    if not os.path.isdir(base):
        return []
    dirs = []
    for name in sorted(os.listdir(base)):
        if not name.endswith(".aar"):
            continue
        aar, out = os.path.join(base, name), os.path.join(base, name[:-4])
        if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        dirs.append(out)
    return dirs


def unpack_classes(aars, dest):
    stamp_dir = os.path.join(TARGET, "aar-stamps")
    os.makedirs(stamp_dir, exist_ok=True)
    for aar in aars:
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        stamp = os.path.join(stamp_dir, os.path.basename(aar) + "-" + os.path.basename(dest))
        if os.path.exists(stamp) and os.path.isdir(dest):
            continue
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(dest, [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])
        open(stamp, "w").close()


QUALIFIER = re.compile(r"^(night|notnight|land|port|ldrtl|ldltr|large|small|normal|xlarge|television|"
                       r"watch|car|desk|anydpi|nodpi|[a-z]*hdpi|mdpi|ldpi|round|notround|"
                       r"(sw|w|h)\d+dp|v\d+)$")


def keep_dir(name):
    parts = name.split("-")[1:]
    for p in parts:
        if not QUALIFIER.match(p):
            return False  # a language or region: translations are left out
        if p.startswith("v") and p[1:].isdigit() and int(p[1:]) > MAX_API:
            return False
    return True


ATTR_TAG = re.compile(r"<attr\b[^>]*?\bname=\"([^\"]*)\"[^>]*?(?:/>|>.*?</attr>)", re.S)


def clean_values(text):
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=\"([^\"]*)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<item\s+name=\"(android:)?lStar\"\s*>.*?</item>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"([^\"]*)\"\s*>([0-9.]+%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def framework_attr(m):
        tag = m.group(0)
        if m.group(1).startswith("android:"):
            if m.group(1) == "android:lStar":
                return ""
            tag = re.sub(r"\s+format=\"[^\"]*\"", "", tag)
        return tag
    text = ATTR_TAG.sub(framework_attr, text)

    def dedupe(m):
        seen = set()

        def one(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return ATTR_TAG.sub(one, m.group(0))
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def macros_of(res):
    """aapt2's <macro> values by name, to write them out where they are used."""
    found = {}
    for d in os.listdir(res):
        if d.startswith("values"):
            for name in os.listdir(os.path.join(res, d)):
                with open(os.path.join(res, d, name), encoding="utf-8") as f:
                    for m in re.finditer(r"<macro\s+name=\"([^\"]*)\"\s*>(.*?)</macro>", f.read(), re.S):
                        found[m.group(1)] = m.group(2).strip()
    return found


def expand_macros(text, macros):
    while "@macro/" in text:
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
    return text


def clean_res(src, dest):
    os.makedirs(dest, exist_ok=True)
    macros = macros_of(src)
    for d in sorted(os.listdir(src)):
        if not keep_dir(d):
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for name in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, name)
            out = os.path.join(dest, d, name)
            if not name.endswith(".xml"):
                shutil.copy2(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = expand_macros(f.read(), macros)
            if d.startswith("values"):
                text = clean_values(text)
            else:
                text = re.sub(r"\s(android:)?lStar=\"[^\"]*\"", "", text)
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        return re.search(r"package=\"([^\"]+)\"", f.read()).group(1)


def newest_mtime(paths):
    newest = 0
    for p in paths:
        for d, _, files in os.walk(p):
            for name in files:
                newest = max(newest, os.path.getmtime(os.path.join(d, name)))
    return newest


def compile_resources():
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    assets = os.path.join(ROOT, "src", "main", "assets")
    apk = os.path.join(TARGET, "resources.ap_")
    gen = os.path.join(TARGET, "generated-sources", "r")
    libs = [a for a in aar_dirs("aars") if os.path.isdir(os.path.join(a, "res"))]
    if os.path.exists(apk) and os.path.isdir(gen) and os.path.getmtime(apk) > max(
            newest_mtime([app_res, assets, os.path.join(TARGET, "aars")]), os.path.getmtime(manifest),
            os.path.getmtime(__file__)):
        return
    lib_res, packages = [], []
    for aar in libs:
        dest = os.path.join(TARGET, "aar-res", os.path.basename(aar))
        shutil.rmtree(dest, ignore_errors=True)
        clean_res(os.path.join(aar, "res"), dest)
        lib_res.append(dest)
        packages.append(package_of(os.path.join(aar, "AndroidManifest.xml")))
    fresh = gen + ".new"
    shutil.rmtree(fresh, ignore_errors=True)
    os.makedirs(fresh)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", fresh, "-F", apk + ".new"]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for r in lib_res:
        cmd += ["-S", r]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    # androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar
    # (API 31's android:lStar, which the API 29 framework lacks, so the cleaning takes it out): it
    # gets the index of the library's own lStar.
    for d, _, files in os.walk(fresh):
        for name in files:
            with open(os.path.join(d, name), encoding="utf-8") as f:
                text = f.read()
            if "int ColorStateListItem_lStar" in text:
                text = re.sub(r"(public static final int ColorStateListItem_lStar = (\d+);)",
                              r"\1 public static final int ColorStateListItem_android_lStar = \2;", text)
                with open(os.path.join(d, name), "w", encoding="utf-8") as f:
                    f.write(text)
    shutil.rmtree(gen, ignore_errors=True)
    os.rename(fresh, gen)
    os.replace(apk + ".new", apk)


def main():
    if "--resources" not in sys.argv[1:]:
        copy_sources()
    unpack_classes(aar_dirs("aars"), os.path.join(TARGET, "classes"))
    # The same classes alone, for tools/errors.py, which must not see the project's own classes
    # of an earlier build.
    unpack_classes(aar_dirs("aars"), os.path.join(TARGET, "aar-classes"))
    unpack_classes(aar_dirs("aars-test"), os.path.join(TARGET, "test-classes"))
    compile_resources()


if __name__ == "__main__":
    main()

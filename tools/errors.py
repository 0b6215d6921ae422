#!/usr/bin/env python3
"""Compiles every source of src/main/java and stubs/, left-out ones too, and lists the errors.

  python3 tools/errors.py                  errors grouped by file, then a count for each part
  python3 tools/errors.py --part 03        only the files of part 03 (../shared/parts/03-*.txt)
  python3 tools/errors.py --summary        only the counts
  python3 tools/errors.py --files A B      only the errors of the files given
  python3 tools/errors.py --all            the files that stay out for good too (README names
                                           them; they are left out of the listing otherwise)
  python3 tools/errors.py --update-left-out
        rewrites tools/left-out.txt: drops the files with errors, compiles the rest again, and so
        on until what is left compiles; the dropped files are the list.

Kotlin is compiled first (against the Java sources), then Java against the Kotlin classes; where
some Kotlin files have errors, the rest are compiled again without them for Java to see. The
libraries' classes come from target/aar-classes, never the project's classes of an earlier build. Runs `mvn -q generate-sources` first where the build has not yet run. Three runs
compile at a time; more wait for a place.
"""
import argparse
import collections
import fcntl
import glob
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
ERRORS = os.path.join(TARGET, "errors")
WORK = ERRORS  # this run's own folder under ERRORS, once it has a place
PLACES = 3
PARTS = os.path.join(ROOT, "..", "shared", "parts")
LEFT_OUT = os.path.join(ROOT, "tools", "left-out.txt")
KOTLIN_ERROR = re.compile(r"^(\S+\.kt):(\d+):\d+: error: (.*)$")
JAVA_ERROR = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")


def run(cmd, **kw):
    return subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True, **kw)


def kotlin_version():
    with open(os.path.join(ROOT, "pom.xml"), encoding="utf-8") as f:
        return re.search(r"<kotlin.version>([^<]+)</kotlin.version>", f.read()).group(1)


def locked(name, blocking=True):
    os.makedirs(ERRORS, exist_ok=True)
    f = open(os.path.join(ERRORS, name + ".lock"), "w")
    try:
        fcntl.flock(f, fcntl.LOCK_EX | (0 if blocking else fcntl.LOCK_NB))
    except BlockingIOError:
        f.close()
        return None
    return f


def take_place():
    global WORK
    while True:
        for i in range(PLACES):
            lock = locked(f"place{i}", blocking=False)
            if lock:
                WORK = os.path.join(ERRORS, f"place{i}")
                os.makedirs(WORK, exist_ok=True)
                return lock
        import time
        time.sleep(5)


def class_paths():
    with locked("prepare"):
        if not os.path.exists(os.path.join(TARGET, "classpath.txt")):
            r = run(["mvn", "-q", "-DskipTests", "generate-sources"])
            if r.returncode != 0:
                sys.exit("mvn generate-sources failed:\n" + r.stdout[-4000:] + r.stderr[-4000:])
        r = run([sys.executable, "tools/prepare.py", "--resources"])
        if r.returncode != 0:
            print("== resources: aapt failed; the R classes of the last good run are used\n"
                  + r.stdout[-6000:] + r.stderr[-6000:])
        kc = os.path.join(ERRORS, "kotlinc-classpath.txt")
        if not os.path.exists(kc):
            r = run(["mvn", "-q", "-f", "tools/kotlinc/pom.xml", "dependency:build-classpath",
                     "-Dkotlin.version=" + kotlin_version(), "-Dmdep.outputFile=" + kc])
            if r.returncode != 0:
                sys.exit("could not resolve the Kotlin compiler:\n" + r.stdout[-4000:])
    with open(os.path.join(TARGET, "classpath.txt")) as f:
        project = f.read().strip()
    with open(kc) as f:
        compiler = f.read().strip()
    return project, compiler


def rel(path):
    return os.path.relpath(os.path.abspath(os.path.join(ROOT, path)), ROOT)


def parse(output, pattern, errors):
    last = None
    for line in output.splitlines():
        m = pattern.match(line)
        if m:
            last = [rel(m.group(1)), int(m.group(2)), m.group(3)]
            errors[last[0]].append(last[1:])
        elif last and line.strip().startswith(("symbol:", "location:", "required:", "found:", "reason:")):
            last[2] += " | " + line.strip()
            errors[last[0]][-1] = last[1:]
        elif line.startswith("exception:") or line.startswith("error:"):
            errors["(compiler)"].append((0, line))


def argfile(name, lines):
    path = os.path.join(WORK, name)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")
    return "@" + path


def compile_kotlin(kt, java, project, compiler, errors):
    out = os.path.join(WORK, "kotlin")
    shutil.rmtree(out, ignore_errors=True)
    if not kt:
        return None
    plugins = [p for p in compiler.split(":") if "serialization-compiler-plugin" in p
               or "compose-compiler-plugin" in p]
    r = run(["java", "-Xmx6g", "-cp", compiler, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
             argfile("kotlin.args", ["-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17",
                                     "-Xnullability-annotations=@android.annotation:ignore",
                                     "-Xplugin=" + ",".join(plugins), "-d", out, "-cp",
                                     os.path.join(TARGET, "aar-classes") + ":" + project] + kt + java)])
    before = sum(len(v) for v in errors.values())
    parse(r.stdout + r.stderr, KOTLIN_ERROR, errors)
    if r.returncode != 0 and sum(len(v) for v in errors.values()) == before:
        errors["(compiler)"].append((0, (r.stdout + r.stderr)[-2000:]))
    return out if r.returncode == 0 else None


def compile_java(java, kotlin_out, project, errors):
    out = os.path.join(WORK, "java")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cp = ([kotlin_out] if kotlin_out else []) + [os.path.join(TARGET, "aar-classes"), project]
    r = run(["javac", "-J-Xmx6g", argfile("java.args", [
        "-d", out, "-cp", ":".join(cp), "-proc:none", "-nowarn", "-encoding", "UTF-8",
        "-implicit:none", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
        "-source", "17", "-target", "17"] + java)])
    parse(r.stdout + r.stderr, JAVA_ERROR, errors)


def sources():
    files = sorted(rel(p) for root in ("src/main/java", "stubs")
                   for p in glob.glob(os.path.join(ROOT, root, "**/*"), recursive=True)
                   if p.endswith((".java", ".kt")))
    r_sources = sorted(glob.glob(os.path.join(TARGET, "generated-sources/r/**/*.java"), recursive=True))
    return files, r_sources


def compile_all(files, r_sources, project, compiler):
    errors = collections.defaultdict(list)
    kt = [f for f in files if f.endswith(".kt")]
    java = [f for f in files if f.endswith(".java")]
    kotlin_out = compile_kotlin(kt, java + r_sources, project, compiler, errors)
    # Where some Kotlin files fail, the others are compiled again without them (until they settle), so
    # that Java sees the Kotlin classes that do compile.
    bad = {f for f in errors if f.endswith(".kt")}
    for _ in range(15):
        if kotlin_out or not bad or "(compiler)" in errors:
            break
        more = collections.defaultdict(list)
        kotlin_out = compile_kotlin([f for f in kt if f not in bad], java + r_sources, project,
                                    compiler, more)
        new = {f for f in more if f.endswith(".kt")} - bad
        for f in new:
            errors[f] = more[f]
        print(f"kotlin: {len(bad | new)} files left out, {'compiled' if kotlin_out else 'failing'}",
              file=sys.stderr, flush=True)
        if not kotlin_out and not new:
            break
        bad |= new
    compile_java(java + r_sources, kotlin_out, project, errors)
    return errors


def parts():
    of = {}
    for path in sorted(glob.glob(os.path.join(PARTS, "[0-9]*.txt"))):
        part = os.path.basename(path)[:-4]
        with open(path) as f:
            for line in f:
                if line.strip():
                    of[line.strip()] = part
    return of


def update_left_out(files, r_sources, project, compiler):
    out, rounds = set(), 0
    while True:
        rounds += 1
        errors = compile_all([f for f in files if f not in out], r_sources, project, compiler)
        if "(compiler)" in errors:
            sys.exit("the compiler failed: " + str(errors["(compiler)"][:3]))
        bad = {f for f in errors if f in files}
        print(f"round {rounds}: {len(bad)} more files with errors", flush=True)
        if not bad:
            break
        out |= bad
    with open(LEFT_OUT, "w") as f:
        f.write("# Sources the build leaves out for now: they, or what they use, don't compile yet.\n")
        f.write("# Written by `python3 tools/errors.py --update-left-out`.\n")
        f.write("".join(p + "\n" for p in sorted(out)))
    print(f"{len(out)} of {len(files)} files left out")


def stay_out():
    """The files that README's section "Files that stay out for good" names (`path` each)."""
    with open(os.path.join(ROOT, "README.md")) as f:
        text = f.read()
    section = text.split("\n## Files that stay out for good", 1)[1:]
    section = section[0].split("\n## ", 1)[0] if section else ""
    return set(re.findall(r"`((?:src/main/java|stubs)/[^`]+\.(?:java|kt))`", section))


def report(errors, args):
    of = parts()
    by_part = collections.defaultdict(lambda: [0, 0])
    kept_out = stay_out() if not args.all else set()
    hidden = [path for path in errors if path in kept_out]
    for path in hidden:
        del errors[path]
    for path in sorted(errors):
        part = of.get(path, "(no part)")
        by_part[part][0] += 1
        by_part[part][1] += len(errors[path])
        if args.summary or (args.part and not part.startswith(args.part)) or (
                args.files and path not in args.files):
            continue
        print(f"== {path} [{part}] {len(errors[path])} errors")
        for line, msg in sorted(errors[path]):
            print(f"  {line}: {msg}")
    print("\nfiles with errors / errors, by part:")
    for part in sorted(set(of.values()) | set(by_part)):
        files, count = by_part.get(part, (0, 0))
        print(f"  {part:32} {files:5} files {count:7} errors")
    total = sum(len(v) for v in errors.values())
    print(f"  {'all':32} {len(errors):5} files {total:7} errors")
    if hidden:
        print(f"  (not listed: {len(hidden)} files that stay out for good, see README; --all lists them)")


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--part")
    ap.add_argument("--summary", action="store_true")
    ap.add_argument("--files", nargs="+", type=rel)
    ap.add_argument("--update-left-out", action="store_true")
    ap.add_argument("--all", action="store_true")
    args = ap.parse_args()
    project, compiler = class_paths()
    place = take_place()
    files, r_sources = sources()
    if args.update_left_out:
        update_left_out(files, r_sources, project, compiler)
    else:
        report(compile_all(files, r_sources, project, compiler), args)


if __name__ == "__main__":
    main()

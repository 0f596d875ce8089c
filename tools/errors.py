#!/usr/bin/env python3
"""Compiles every file of src/main/java with stubs/ and R, and prints the errors per file.

  python3 tools/errors.py                 counts per file, Kotlin and Java, and the totals
  python3 tools/errors.py PREFIX ...      also each error of the files under these paths
                                          (relative to src/main/java, e.g. com/meltato)

Kotlin: the Maven build with every source staged (kotlinc reads the Java files as sources).
Java: javac over every Java file, with the classes of the last default build on the class
path (Kotlin classes that are not in the built set show up as missing symbols).
The whole list is also written to target/errors.txt. With BUILD_DIR=folder in the
environment, everything is built there instead of target/ (for parallel runs).
"""
import collections
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(os.environ.get("BUILD_DIR", os.path.join(ROOT, "target")))
STAGE = os.path.join(TARGET, "built-src")
SRC = os.path.join(ROOT, "src", "main", "java")


def source_path(path):
    """Staged path -> path under src/main/java, stubs/ or target/android/r."""
    path = path.replace("file://", "")
    if os.path.islink(path):
        path = os.readlink(path)
    return os.path.relpath(path, SRC) if path.startswith(SRC) else os.path.relpath(path, ROOT)


def kotlin_errors():
    env = dict(os.environ, MAVEN_OPTS=os.environ.get("MAVEN_OPTS", "") + " -Xmx2g")
    result = subprocess.run(["mvn", "-B", "compile", "-Dandroid.sources=all", "-Dbuild.dir=" + TARGET],
                            cwd=ROOT, capture_output=True, text=True, env=env)
    errors, seen = [], set()
    for line in result.stdout.splitlines():
        m = re.match(r"\[ERROR\] (file://\S+?\.kt):(\d+):(\d+) (.*)", line)
        if m and m.groups() not in seen:  # Maven prints each Kotlin error twice
            seen.add(m.groups())
            errors.append((source_path(m.group(1)), int(m.group(2)), m.group(4)))
    if not errors and result.returncode != 0 and "kotlin" not in result.stdout.split("BUILD FAILURE")[-1]:
        sys.stderr.write(result.stdout[-4000:])
    return errors


def java_errors():
    cp_file = os.path.join(TARGET, "android", "classpath.txt")
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                    "-Dmdep.includeScope=compile", "-Dbuild.dir=" + TARGET], cwd=ROOT, check=True, capture_output=True)
    with open(cp_file) as f:
        classpath = os.path.join(TARGET, "classes") + os.pathsep + f.read().strip()
    files = []
    for folder, _, names in os.walk(STAGE):
        files += [os.path.join(folder, n) for n in names if n.endswith(".java")]
    args_file = os.path.join(TARGET, "android", "all-java.txt")
    with open(args_file, "w") as f:
        f.write("\n".join(files))
    out = os.path.join(TARGET, "android", "all-java")
    os.makedirs(out, exist_ok=True)
    result = subprocess.run(["javac", "-J-Xmx2g", "-d", out, "-proc:none", "-nowarn", "-Xmaxerrs", "1000000",
                             "-encoding", "UTF-8", "--release", "17", "-cp", classpath,
                             "@" + args_file], capture_output=True, text=True)
    errors = []
    for line in result.stderr.splitlines():
        m = re.match(r"(/\S+\.java):(\d+): error: (.*)", line)
        if m:
            errors.append((source_path(m.group(1)), int(m.group(2)), m.group(3)))
    return errors


def main():
    prefixes = sys.argv[1:]
    # Classes of earlier builds would hide missing ones: start from the libraries' classes alone
    for stale in ("classes", os.path.join("android", "unpacked")):
        shutil.rmtree(os.path.join(TARGET, stale), ignore_errors=True)
    errors = kotlin_errors() + java_errors()
    per_file = collections.Counter(e[0] for e in errors)
    with open(os.path.join(TARGET, "errors.txt"), "w") as f:
        for path, line, message in sorted(errors):
            f.write("%s:%d: %s\n" % (path, line, message))
    for path, count in sorted(per_file.items()):
        if not prefixes or any(path.startswith(p) for p in prefixes):
            print("%6d  %s" % (count, path))
    if prefixes:
        for path, line, message in sorted(errors):
            if any(path.startswith(p) for p in prefixes):
                print("%s:%d: %s" % (path, line, message))
    kt = sum(1 for e in errors if e[0].endswith(".kt"))
    print("errors: %d (Kotlin %d, Java %d) in %d files" % (len(errors), kt, len(errors) - kt, len(per_file)))


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""Android steps of the Maven build; exec-maven-plugin runs `prepare` at generate-sources.

  python3 tools/android.py prepare built|all [TARGET]   (TARGET: the build folder, default target/)
    1. unpacks classes.jar and libs/*.jar of each AAR that Maven copied to target/aars/
       (main -> target/classes, test-only -> target/test-classes);
    2. compiles the AARs' res/ and src/main/res with Debian's aapt2 and links them against
       framework-res.apk, pinning the code's numeric ids (src/main/stable-ids.txt):
       target/android/resources.apk and R.txt;
    3. writes R.java for the app package, for each library package (the names of its own
       R.txt) and for the first commit's packages that name an R (full copies);
    4. stages what javac and kotlinc compile in target/built-src: the files that
       built-set.txt lists (or, with `all`, every file of src/main/java), less those that
       left-out.txt lists, with stubs/ and R;
    5. writes Robolectric's com/android/tools/test_config.properties.
  python3 tools/android.py res [TARGET]      steps 2 and 3 only
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
STABLE_IDS = os.path.join(ROOT, "src", "main", "stable-ids.txt")
STUBS = os.path.join(ROOT, "stubs")
BUILT_SET = os.path.join(ROOT, "built-set.txt")
LEFT_OUT = os.path.join(ROOT, "left-out.txt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "translate.all.language.translator.cameratranslator"
# Packages of the first commit whose code names an R of its own: all resources are the app's.
EXTRA_R_PACKAGES = ["ads2", "ads.core", "com.google.sdk_bmik", "com.meltato.android.sdk"]


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        raise SystemExit("failed: " + " ".join(cmd[:3]) + " ...")


def aars(kind):
    return sorted(glob.glob(os.path.join(TARGET, "aars", kind, "*.aar")))


def unpack_classes():
    main = aars("main")
    main_names = {os.path.basename(a) for a in main}
    test_only = [a for a in aars("test") if os.path.basename(a) not in main_names]
    stamps = os.path.join(WORK, "unpacked")
    os.makedirs(stamps, exist_ok=True)
    for aar_list, dest in ((main, "classes"), (test_only, "test-classes")):
        out = os.path.join(TARGET, dest)
        for aar in aar_list:
            stamp = os.path.join(stamps, dest + "-" + os.path.basename(aar))
            if os.path.exists(stamp) and os.path.exists(out):
                continue
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                        extract_jar(z.read(name), out)
            open(stamp, "w").close()


def extract_jar(data, out):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            # Kotlin needs META-INF/*.kotlin_module to see a library's top-level functions
            if entry.endswith("/") or (entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                continue
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def api_level(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return int(m.group(1)) if m else 0


def compile_library_res():
    """Compiles each AAR's res/ once; returns [(zip, package, R.txt path)] in dependency order."""
    libs = []
    for aar in aars("main"):
        key = os.path.basename(aar)[:-4]
        base = os.path.join(WORK, "libres", key)
        flat = base + ".zip"
        rtxt = os.path.join(base, "R.txt")
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in names)
            if not os.path.exists(base):
                os.makedirs(base)
                if "R.txt" in names:
                    with open(rtxt, "wb") as f:
                        f.write(z.read("R.txt"))
                for n in names:
                    if not n.startswith("res/") or n.endswith("/"):
                        continue
                    folder = n.split("/")[1]
                    # framework-res.apk here is API 29: leave out what only newer APIs read
                    if api_level(folder) >= 30:
                        continue
                    data = z.read(n)
                    if n.endswith(".xml"):
                        text = data.decode("utf-8")
                        text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)
                        data = text.encode("utf-8")
                    path = os.path.join(base, n)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(data)
        if has_res and not os.path.exists(flat):
            run(["aapt2", "compile", "--dir", os.path.join(base, "res"), "-o", flat])
        libs.append((flat if has_res else None, package, rtxt if os.path.exists(rtxt) else None))
    return libs


def link_resources(libs):
    app_flat = os.path.join(WORK, "app-res.zip")
    if os.path.exists(app_flat):
        os.remove(app_flat)
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
           "-o", os.path.join(WORK, "resources.apk"),
           "--output-text-symbols", os.path.join(WORK, "R.txt")]
    for flat, _, _ in libs:
        if flat:
            cmd += ["-R", flat]
    if os.path.isdir(RES):
        run(["aapt2", "compile", "--dir", RES, "-o", app_flat])
        cmd += ["-R", app_flat]
    if os.path.exists(STABLE_IDS):
        cmd += ["--stable-ids", STABLE_IDS]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    run(cmd)


def read_symbols(path):
    """R.txt lines: `int type name 0x7f...` or `int[] styleable name { ... }`."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, names, symbols, out_root):
    types = {}
    for key in names:
        if key in symbols:
            types.setdefault(key[0], []).append(key)
    lines = ["// Written by tools/android.py from aapt2's R.txt: do not edit.",
             "package " + package + ";", "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("  public static final class " + rtype + " {")
        for key in sorted(types[rtype], key=lambda k: k[1]):
            java_type, value = symbols[key]
            java_type = "int[]" if java_type == "int[]" else "int"
            lines.append("    public static final " + java_type + " " + key[1] + " = " + value + ";")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_root, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def restore_framework_attrs(symbols, libs):
    """Puts back into the styleables the framework attrs newer than framework-res.apk (API 29),
    e.g. android:lStar, whose lines were dropped before linking: the libraries' code reads their
    indexes, and the Android that Robolectric runs (API 35) knows them."""
    arrays = {n for (t, n), (j, _) in symbols.items() if t == "styleable" and j == "int[]"}

    def owner(entry):
        parts = entry.split("_")
        for i in range(len(parts) - 1, 0, -1):
            if "_".join(parts[:i]) in arrays:
                return "_".join(parts[:i])

    def ids_of(value):
        return [int(v, 16) for v in value.strip("{} ").replace(" ", "").split(",") if v]

    for _, _, rtxt in libs:
        if not rtxt:
            continue
        lib = read_symbols(rtxt)
        missing = {}
        for (t, n), (j, index) in lib.items():
            if t == "styleable" and j == "int" and "_android_" in n and ("styleable", n) not in symbols:
                name = owner(n)
                attr = ids_of(lib[("styleable", name)][1])[int(index)] if ("styleable", name) in lib else 0
                if name and attr >> 24 == 0x01:
                    missing.setdefault(name, {})[n] = attr
        for name, added in missing.items():
            ids = ids_of(symbols[("styleable", name)][1])
            entries = {n: ids[int(i)] for (t, n), (j, i) in symbols.items()
                       if t == "styleable" and j == "int" and owner(n) == name}
            entries.update(added)
            ids = sorted(set(ids) | set(added.values()))
            symbols[("styleable", name)] = ("int[]", "{ " + ", ".join("0x%08x" % i for i in ids) + " }")
            for n, attr in entries.items():
                symbols[("styleable", n)] = ("int", str(ids.index(attr)))


def write_r_classes(libs):
    out = os.path.join(WORK, "r")
    shutil.rmtree(out, ignore_errors=True)
    symbols = read_symbols(os.path.join(WORK, "R.txt"))
    restore_framework_attrs(symbols, libs)
    per_package = {}
    for _, package, rtxt in libs:
        if rtxt and package != APP_PACKAGE:
            per_package.setdefault(package, set()).update(read_symbols(rtxt).keys())
    for package, names in per_package.items():
        write_r(package, names, symbols, out)
    for package in [APP_PACKAGE] + EXTRA_R_PACKAGES:
        write_r(package, symbols.keys(), symbols, out)


def built_files(mode):
    """Paths under src/main/java to compile: built-set.txt's globs (or, with `all`, every file),
    less its `!` globs and the files that left-out.txt lists."""
    import fnmatch
    everything = []
    for folder, _, files in os.walk(SRC):
        for name in files:
            if name.endswith((".java", ".kt")) and not name.startswith("R$"):
                everything.append(os.path.relpath(os.path.join(folder, name), SRC))
    include, exclude = ["**"], []
    if mode != "all":
        include = []
        with open(BUILT_SET) as f:
            for line in f:
                line = line.split("#", 1)[0].strip()
                if line:
                    (exclude if line.startswith("!") else include).append(line.lstrip("!"))
    if os.path.exists(LEFT_OUT):
        with open(LEFT_OUT) as f:
            exclude += [l.split()[0] for l in f if l.strip() and not l.startswith("#")]
    chosen = [p for p in everything
              if any(fnmatch.fnmatchcase(p, g) for g in include)
              and not any(fnmatch.fnmatchcase(p, g) for g in exclude)]
    return sorted(chosen)


def stage(mode):
    shutil.rmtree(STAGE, ignore_errors=True)
    links = [(os.path.join(SRC, p), p) for p in built_files(mode)]
    for root in (STUBS, os.path.join(WORK, "r")):
        for folder, _, files in os.walk(root):
            for name in files:
                path = os.path.join(folder, name)
                if name.endswith((".java", ".kt")):
                    links.append((path, os.path.relpath(path, root)))
    for source, rel in links:
        dest = os.path.join(STAGE, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(source, dest)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_resources=%s\n" % RES)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_resource_apk=%s\n" % os.path.join(WORK, "resources.apk"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def set_target(path):
    global TARGET, WORK, STAGE
    TARGET = os.path.abspath(path)
    WORK = os.path.join(TARGET, "android")
    STAGE = os.path.join(TARGET, "built-src")


def main():
    command = sys.argv[1] if len(sys.argv) > 1 else "prepare"
    target_arg = sys.argv[3 if command == "prepare" else 2:][:1]
    set_target(target_arg[0] if target_arg else TARGET)
    os.makedirs(WORK, exist_ok=True)
    if command == "prepare":
        unpack_classes()
    libs = compile_library_res()
    link_resources(libs)
    write_r_classes(libs)
    if command == "prepare":
        stage(sys.argv[2] if len(sys.argv) > 2 else "built")
        write_test_config()


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""Compiles src/main's manifest, res and assets with the libraries' filtered res (Debian's aapt v1)
into TARGET/resources.ap_ for Robolectric, and writes each library's R class, holding the symbols of
that library's R.txt with the ids of the compiled table, into TARGET/generated-sources/r.
The app's own R classes are committed source; their ids are fixed by res/values/public.xml."""
import os, re, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
src_main, aar_dir, target = sys.argv[1:4]
symbols_dir = os.path.join(target, "aapt-symbols")
generated = os.path.join(target, "generated-sources", "r")
os.makedirs(symbols_dir, exist_ok=True)
os.makedirs(generated, exist_ok=True)

libs = sorted(d for d in os.listdir(aar_dir) if os.path.isdir(os.path.join(aar_dir, d, "res")))
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
       "--min-sdk-version", "24", "--target-sdk-version", "34",
       "-M", os.path.join(src_main, "AndroidManifest.xml"), "-I", FRAMEWORK,
       "-S", os.path.join(src_main, "res")]
for lib in libs:
    cmd += ["-S", os.path.join(aar_dir, lib, "res")]
if os.path.isdir(os.path.join(src_main, "assets")):
    cmd += ["-A", os.path.join(src_main, "assets")]
cmd += ["-m", "-J", symbols_dir, "--output-text-symbols", symbols_dir,
        "-F", os.path.join(target, "resources.ap_")]
result = subprocess.run(cmd, capture_output=True, text=True)
sys.stderr.write(result.stderr)
if result.returncode != 0:
    sys.exit("aapt failed")


def read_symbols(path):
    """R.txt lines: 'int[] styleable Name { 0x1, 0x2 }' or 'int type name 0x7f010000'."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


final = read_symbols(os.path.join(symbols_dir, "R.txt"))
by_package = {}
for lib in os.listdir(aar_dir):
    r_txt = os.path.join(aar_dir, lib, "R.txt")
    if os.path.isfile(r_txt):
        package = open(os.path.join(aar_dir, lib, "package.txt")).read().strip()
        by_package.setdefault(package, {}).update(read_symbols(r_txt))

for package, symbols in by_package.items():
    classes = {}
    for (res_type, name), (java_type, value) in symbols.items():
        found = final.get((res_type, name)) or final.get((res_type, name.replace("_android_", "_")))
        if found:
            java_type, value = found
        classes.setdefault(res_type, []).append("        public static final %s %s = %s;" % (
            java_type, name, value.replace("{", "new int[] {") if java_type == "int[]" else value))
    out = ["package %s;" % package, "", "public final class R {"]
    for res_type in sorted(classes):
        out.append("    public static final class %s {" % res_type)
        out += sorted(classes[res_type])
        out.append("    }")
    out.append("}")
    folder = os.path.join(generated, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(out) + "\n")

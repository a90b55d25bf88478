#!/usr/bin/env python3
"""Unpacks every AAR in TARGET/aars: classes.jar and libs/*.jar into TARGET/classes, res (filtered
for Debian's aapt v1, which knows only the API-29 framework) into TARGET/aar/NAME/res, and the AAR's
R.txt and package name beside it, for the app module's aapt step."""
import io, os, re, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = sys.argv[1]
classes = os.path.join(target, "classes")


def framework_public():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:(\w+/\w+): flags=0x40000000", out))


KNOWN = framework_public()
KNOWN_ATTRS = {n.split("/")[1] for n in KNOWN if n.startswith("attr/")}


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name in ("META-INF/MANIFEST.MF", "module-info.class") \
                    or name.startswith("META-INF/versions/"):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(name))


def unknown_android_ref(m):
    kind, name = m.group(2), m.group(3)
    return (kind if kind else "attr") + "/" + name not in KNOWN


ANDROID_REF = re.compile(r'([@?])android:(?:(\w+)/)?(\w+)')


def filter_values(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<macro name=\"[^\"]*\">[^<]*</macro>\s*", "", text)
    text = re.sub(r"<id name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.findall(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                if name[8:] in KNOWN_ATTRS:
                    attr = '<attr name="%s"/>' % name
                else:
                    attr = '<attr name="%s" format="float"/>' % name[8:]
            out.append(attr)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"

    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)

    def item(m):
        name = m.group(1)
        if name.startswith("android:") and name[8:] not in KNOWN_ATTRS:
            return ""
        for ref in ANDROID_REF.finditer(m.group(2)):
            if unknown_android_ref(ref):
                return ""
        return m.group(0)

    text = re.sub(r'<item name="([^"]+)"[^>]*>(.*?)</item>', item, text, flags=re.S)
    text = re.sub(r'<item name="([^"]+)"\s*/>', lambda m: "" if m.group(1).startswith("android:")
                  and m.group(1)[8:] not in KNOWN_ATTRS else m.group(0), text)
    return text


def filter_xml(text):
    text = text.replace('"@id/', '"@+id/')
    # Attributes naming framework attrs or resources this framework lacks are dropped.
    text = re.sub(r'\s+android:(\w+)="([^"]*)"',
                  lambda m: "" if m.group(1) not in KNOWN_ATTRS or any(
                      unknown_android_ref(r) for r in ANDROID_REF.finditer(m.group(2))) else m.group(0), text)
    text = re.sub(r'\s+[\w]+:\w+="[?@]android:[^"]*"',
                  lambda m: "" if any(unknown_android_ref(r) for r in ANDROID_REF.finditer(m.group(0)))
                  else m.group(0), text)
    return text


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def unpack_aar(path):
    name = os.path.basename(path)[:-4]
    out = os.path.join(target, "aar", name)
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        for n in names:
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unpack_jar(aar.read(n))
        macros = {}
        for n in names:
            if n.startswith("res/values") and n.endswith(".xml"):
                for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(n).decode()):
                    macros[k] = v.strip()
        for n in names:
            if not n.startswith("res/") or n.endswith("/") or api_level(n.split("/")[1]) >= 30:
                continue
            data = aar.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                while "@macro/" in text:
                    text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
                text = filter_values(text, macros) if n.split("/")[1].startswith("values") else filter_xml(text)
                data = text.encode("utf-8")
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(data)
        manifest = aar.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "package.txt"), "w") as f:
            f.write(package)
        if "R.txt" in names:
            with open(os.path.join(out, "R.txt"), "wb") as f:
                f.write(aar.read("R.txt"))


for aar_file in sorted(os.listdir(os.path.join(target, "aars"))):
    unpack_aar(os.path.join(target, "aars", aar_file))

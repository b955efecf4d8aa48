#!/usr/bin/env python3
"""Called by build/prepare.sh. Debian's aapt links src/main/res with the res of every AAR in target/aar
against Debian's framework-res.apk (API 29): R.java for com.normetra.app.live and each AAR's package into
target/generated-sources/r (each AAR's R with just the resources that its own R.txt names, as the Android
build does), and target/resources.ap_, the resource APK that Robolectric loads.
What the AARs declare for newer platforms than that APK knows (res folders for -v30 and up, android:
attributes it lacks) is left out of the copy that aapt reads, and what only aapt2 reads (<macro>, <id>,
an attribute named twice in one styleable or given a format anew, a fraction written as a dimen, an id used before it is declared) is put in aapt's terms.
An AAR's classes still read the R fields of the styleables' newer android: attributes (android:lStar, say): each AAR's
styleables are written from its own R.txt, with those attributes' public ids from the android-all jar that Robolectric
runs, so that the platform resolves them as on a device."""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = sys.argv[1] if len(sys.argv) > 1 else "target"
GEN = os.path.join(T, "generated-sources", "r")
RES = os.path.join(T, "aar-res")


def framework_attrs():
    cache = os.path.join(T, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", dump)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def framework_ids():
    """The public ids of the platform's attributes at the SDK that Robolectric runs (its android-all jar's android.R.attr)."""
    cache = os.path.join(T, "framework-ids.txt")
    if not os.path.exists(cache):
        jars = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))
        dump = subprocess.run(["javap", "-constants", "-cp", jars[0], "android.R$attr"], capture_output=True, text=True).stdout
        with open(cache, "w") as f:
            f.write("\n".join(f"{n} {v}" for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", dump)))
    return {n: int(v) for n, v in (line.split() for line in open(cache).read().splitlines())}


def styleables(text, table, platform):
    """A library's styleables as its R.txt lists them, each with its attributes' ids sorted as aapt sorts them:
    {name: (ids, {field: index})}. The app's attributes take the app's ids, android:'s the platform's."""
    out, current = {}, None
    for line in text.splitlines():
        m = re.match(r"int\[\] styleable (\w+) ", line.strip())
        if m:
            current = m.group(1)
            out[current] = []
            continue
        m = re.match(r"int styleable (\w+) \d+", line.strip())
        if m and current and m.group(1).startswith(current + "_"):
            attr = m.group(1)[len(current) + 1:]
            if attr.startswith("android_"):
                value = platform.get(attr[8:])
            else:
                value = table.get(("attr", attr), (None, None))[1]
                value = int(value, 16) if value else None
            if value is not None:
                out[current].append((m.group(1), value))
    result = {}
    for name, children in out.items():
        ids = sorted(set(v for _, v in children))
        result[name] = (ids, {field: ids.index(v) for field, v in children})
    return result


def newer_than_29(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return m is not None and int(m.group(1)) > 29


def sanitize(text, known):
    def unknown(m):
        return m.group(1) not in known
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)',
                  lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
    text = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', lambda m: "" if unknown(m) else m.group(0), text)
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: "" if unknown(m) else m.group(0), text)
    return text


def dedupe_styleables(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\s+name="([\w:]+)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", one, text, flags=re.S)


def macros(src):
    found = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, name), encoding="utf-8").read()
                found.update(re.findall(r'<macro\s+name="(\w+)">\s*(.*?)\s*</macro>', text, re.S))
    return found


def copy_res(src, dst, known):
    inline = macros(src)
    for folder in sorted(os.listdir(src)):
        if newer_than_29(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith(".xml"):
                with open(s, encoding="utf-8") as f:
                    text = f.read()
                with open(d, "w", encoding="utf-8") as f:
                    text = re.sub(r"<macro\s.*?</macro>", "", text, flags=re.S)
                    text = re.sub(r"@macro/(\w+)", lambda m: inline.get(m.group(1), m.group(0)), text)
                    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                    text = re.sub(r'<attr\s+format="\w+"\s+(name="android:\w+")', r"<attr \1", text)
                    text = re.sub(r'<dimen\s+name="(\w+)">\s*([\d.]+%)\s*</dimen>',
                                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                    if not folder.startswith("values"):
                        text = text.replace('="@id/', '="@+id/')
                    f.write(dedupe_styleables(sanitize(text, known)))
            else:
                shutil.copyfile(s, d)


def read_symbols(text):
    """R.txt lines, as {(type, name): (java type, value)}."""
    table = {}
    for line in text.splitlines():
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def write_r(package, keys, table, styles=None):
    """R.java for a library's package: the resources that its own R.txt names, with the app's values."""
    table = dict(table)
    for name, (ids, fields) in (styles or {}).items():
        table[("styleable", name)] = ("int[]", "{ " + ", ".join("0x%08x" % (i & 0xffffffff) for i in ids) + " }")
        for field, index in fields.items():
            table[("styleable", field)] = ("int", str(index))
    types = {}
    for key in keys:
        if key in table:
            types.setdefault(key[0], []).append(key)
    lines = [f"package {package};", "", "public final class R {"]
    for t in sorted(types):
        lines.append(f"    public static final class {t} {{")
        for key in sorted(types[t], key=lambda k: k[1]):
            jtype, value = table[key]
            lines.append(f"        public static final {jtype} {key[1]} = {value};")
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    known = framework_attrs()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    dirs, packages, texts = [], {}, {}
    aars = os.path.join(T, "aar")
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        manifest = os.path.join(aars, name, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read())
            archive = os.path.join(T, "aar-files", name + ".aar")
            symbols, text = None, ""
            if os.path.exists(archive):
                with zipfile.ZipFile(archive) as z:
                    if "R.txt" in z.namelist():
                        text = z.read("R.txt").decode("utf-8")
                        symbols = read_symbols(text)
            if m and m.group(1) != "com.normetra.app.live":
                packages.setdefault(m.group(1), set()).update(symbols or ())
                texts.setdefault(m.group(1), []).append(text)
        res = os.path.join(aars, name, "res")
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(RES, name)
            if not os.path.isdir(dst):
                copy_res(res, dst, known)
            dirs.append(dst)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["--output-text-symbols", T]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit("aapt failed")
    table = read_symbols(open(os.path.join(T, "R.txt"), encoding="utf-8").read())
    platform = framework_ids()
    for package, keys in packages.items():
        styles = {}
        for text in texts.get(package, []):
            styles.update(styleables(text, table, platform))
        write_r(package, keys or table.keys(), table, styles)
    config = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    root = os.path.abspath(".")
    apk = os.path.abspath(os.path.join(T, "resources.ap_"))
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={root}/src/main/AndroidManifest.xml\n"
                f"android_merged_assets={root}/src/main/assets\n"
                f"android_resource_apk={apk}\n"
                "android_custom_package=com.normetra.app.live\n")


main()

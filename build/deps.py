#!/usr/bin/env python3
"""Prints the <dependency> entries for Android libraries (AARs and the jars they pull in) with their whole
transitive closure, one version a name (the highest asked for), each typed aar or jar as the registry serves
it, Kotlin-multiplatform names pointed at their -android or -jvm artifact. Many of these POMs name AARs
without <type>aar</type>, so pom.xml lists the closure itself, with transitive resolution switched off.
  python3 build/deps.py GROUP:ARTIFACT:VERSION ...  > entries.xml"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.m2/deps-py-cache")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP = ("org.jetbrains.kotlin:", "org.jetbrains.kotlinx:kotlinx-coroutines", "junit:", "org.jetbrains:annotations")


def get(path):
    local = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(local):
        data = open(local, "rb").read()
        return data or None
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = b""
    os.makedirs(CACHE, exist_ok=True)
    open(local, "wb").write(data)
    return data or None


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def exists(g, a, v, ext):
    return get(base(g, a, v) + "." + ext + ".sha1") is not None


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.-]", v)] + ([0] if "-" not in v else [-1])


def artifact(g, a, v):
    """(artifactId, type) that carries the classes."""
    for ext in ("aar", "jar"):
        if exists(g, a, v, ext):
            return a, ext
    for suffix in ("-android", "-jvm"):
        for ext in ("aar", "jar"):
            if exists(g, a + suffix, v, ext):
                return a + suffix, ext
    return None, None


def deps(g, a, v):
    pom = get(base(g, a, v) + ".pom")
    if not pom:
        return []
    root = ET.fromstring(pom)
    out = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        t = lambda n: (d.findtext(NS + n) or "").strip()
        if t("scope") in ("test", "provided", "system") or t("optional") == "true":
            continue
        ver = t("version").strip("[]()").split(",")[0]
        if not ver or "$" in ver:
            continue
        out.append((t("groupId"), t("artifactId"), ver))
    return out


def main():
    best, todo = {}, [tuple(x.split(":")) for x in sys.argv[1:]]
    while todo:
        g, a, v = todo.pop()
        if f"{g}:{a}:".startswith(SKIP):
            continue
        real, ext = artifact(g, a, v)
        if real is None:
            sys.stderr.write(f"not served: {g}:{a}:{v}\n")
            continue
        key = (g, real)
        if key in best and vkey(best[key][0]) >= vkey(v):
            continue
        best[key] = (v, ext)
        todo += deps(g, real, v) + (deps(g, a, v) if real != a else [])
    for (g, a), (v, ext) in sorted(best.items()):
        typ = "<type>aar</type>" if ext == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


main()

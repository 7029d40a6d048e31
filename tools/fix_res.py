#!/usr/bin/env python3
"""Mends a library's res/ in place where Android 10's aapt can't read what a newer aapt accepts.

Usage: fix_res.py FRAMEWORK_PUBLIC RES_DIR STRIPPED. FRAMEWORK_PUBLIC lists the framework's public resources, one
"type/name" a line (what aapt links against: API 29); "styleable attr" lines of what went from declare-styleables
are added to STRIPPED.

- Folders qualified -v30 and above go: they hold what only newer platforms have (Robolectric runs without them).
- <macro name="m">value</macro> (aapt2 4.2+): each @macro/m is replaced by its value, and the definitions go.
- android: attributes, style items and declare-styleable entries that API 29 doesn't define go (tools/fix_r.py puts
  the declare-styleable ones back into the generated R, where library code reads them).
- <attr format="..." name="android:x"/>: a framework attr named again with a format reads as a second
  definition ("has already been defined"); the format goes.
- <dimen name="x">30%</dimen>: a dimen that is a fraction needs the form <item type="dimen" format="fraction">.
- <id name="x"/>: the short form of <item type="id" name="x"/>, which this aapt doesn't know.
- @id/x in a layout before x is declared: read as @+id/x, which declares it.
"""
import os, re, shutil, sys

public_file, res, stripped_file = sys.argv[1:4]
public = set(open(public_file).read().split())


def known(type_, name):
    return f"{type_}/{name}" in public


for sub in list(os.listdir(res)):
    m = re.search(r"-v(\d+)$", sub)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, sub))

files = [os.path.join(res, sub, name) for sub in os.listdir(res) for name in os.listdir(os.path.join(res, sub))
         if name.endswith(".xml")]
texts = {path: open(path, encoding="utf-8").read() for path in files}

macros = {}
for path, text in texts.items():
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[name] = value.strip()


def expand(value, depth=0):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)",
                  lambda m: expand(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), value)


def unknown_attr(m):
    return not known("attr", m.group(1))


stripped = []


def strip_styleable(m):
    def attr(a):
        if known("attr", a.group(1)):
            return a.group(0)
        stripped.append(f"{m.group(1)} {a.group(1)}\n")
        return ""
    return m.group(0).replace(m.group(2), re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>', attr, m.group(2)))


for path, text in texts.items():
    fixed = text
    if macros:
        fixed = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", fixed, flags=re.S)
        fixed = expand(fixed)
    sub = os.path.basename(os.path.dirname(path))
    if sub.startswith("values"):
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
        fixed = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>',
                       fixed)
        fixed = re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', strip_styleable, fixed,
                       flags=re.S)
        fixed = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"\s*(?:/>|>.*?</item>)',
                       lambda m: "" if unknown_attr(m) else m.group(0), fixed, flags=re.S)
    else:
        fixed = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: "" if unknown_attr(m) else m.group(0), fixed)
        if sub.startswith("layout"):
            fixed = fixed.replace('"@id/', '"@+id/')
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)
with open(stripped_file, "a") as out:
    out.writelines(stripped)

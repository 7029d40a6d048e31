#!/usr/bin/env python3
"""Writes res/values/public.xml that pins the ids the first commit's R files give, for each resource that exists.

Usage: public_ids.py RES_DIR OUT_XML R.java [R.java ...]  (the first R file to name a resource wins)
"""
import os, re, sys

res_dir, out, r_files = sys.argv[1], sys.argv[2], sys.argv[3:]

FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu", "mipmap",
              "navigation", "raw", "transition", "xml"}
VALUE_TAGS = {"string": "string", "plurals": "plurals", "color": "color", "dimen": "dimen", "bool": "bool",
              "integer": "integer", "attr": "attr", "style": "style", "array": "array", "string-array": "array",
              "integer-array": "array", "fraction": "fraction", "declare-styleable": None}


def existing():
    found = {}
    if not os.path.isdir(res_dir):
        return found
    for sub in os.listdir(res_dir):
        rtype = sub.split("-")[0]
        folder = os.path.join(res_dir, sub)
        for name in os.listdir(folder):
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8", errors="replace").read() if name.endswith(".xml") else ""
            if rtype in FILE_TYPES:
                found[(rtype, name.split(".")[0])] = name.split(".")[0]
            for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', text):
                found[("id", m.group(1))] = m.group(1)
            if rtype != "values":
                continue
            for m in re.finditer(r'<([a-z-]+)\b([^>]*)>', text):
                tag, attrs = m.group(1), m.group(2)
                name_m = re.search(r'\bname="([^"]+)"', attrs)
                if not name_m:
                    continue
                rname = name_m.group(1).replace(".", "_").replace(":", "_")
                if tag == "item":
                    type_m = re.search(r'\btype="([^"]+)"', attrs)
                    if type_m:
                        found[(type_m.group(1), rname)] = name_m.group(1)
                elif tag in VALUE_TAGS and VALUE_TAGS[tag]:
                    if tag == "attr" and name_m.group(1).startswith("android:"):
                        continue
                    # A style's R field is Parent_Child; public.xml needs its own name, Parent.Child.
                    found[(VALUE_TAGS[tag], rname)] = name_m.group(1)
    return found


have = existing()
pinned, used_ids = {}, set()
for r_file in r_files:
    rtype = None
    for line in open(r_file, encoding="utf-8"):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != "R":
            rtype = m.group(1)
            continue
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        # aapt 10 needs attr as the package's first type (0x01), where the R files have anim: neither is pinned.
        if not m or rtype is None or rtype in ("styleable", "attr") or (int(m.group(2), 0) >> 16) & 0xff == 0x01:
            continue
        key, value = (rtype, m.group(1)), int(m.group(2), 0)
        if key in have and key not in pinned and value not in used_ids:
            pinned[key] = value
            used_ids.add(value)

os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (rtype, name), value in sorted(pinned.items(), key=lambda kv: kv[1]):
        # aapt takes layouts' @+id only after it checks public symbols: declare pinned ids here too.
        if rtype == "id":
            f.write('    <item type="id" name="%s" />\n' % name)
        f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (rtype, have[(rtype, name)], value))
    f.write("</resources>\n")

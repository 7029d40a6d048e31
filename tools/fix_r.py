#!/usr/bin/env python3
"""Puts back into aapt's R the framework attrs that tools/fix_res.py took out of declare-styleables.

Usage: fix_r.py STRIPPED R_DIR ANDROID_ALL_JAR. STRIPPED has "styleable attr" lines; the attrs' ids come from
android.R$attr in ANDROID_ALL_JAR. Library code reads such fields (e.g. core's ColorStateListItem_android_lStar), so
each comes back as S_android_attr, its id goes into the array S, which stays sorted by id, and the index fields of S
that follow it move up by one.
"""
import collections, os, re, subprocess, sys

stripped_file, r_dir, android_all = sys.argv[1:4]
wanted = collections.defaultdict(set)
for line in open(stripped_file):
    styleable, attr = line.split()
    wanted[styleable].add(attr)
if not wanted:
    sys.exit(0)

javap = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$attr"],
                       capture_output=True, text=True, check=True).stdout
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r"public static final int (\w+) = (-?\d+);", javap)}

for root, _, names in os.walk(r_dir):
    if "R.java" not in names:
        continue
    path = os.path.join(root, "R.java")
    text = open(path, encoding="utf-8").read()
    for styleable, attrs in wanted.items():
        array = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
        if not array:
            continue
        old = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(1))]
        new_attrs = [a for a in sorted(attrs) if f"int {styleable}_android_{a} =" not in text]
        new = sorted(old + [ids[a] for a in new_attrs])
        if not new_attrs:
            continue
        moved = {i: new.index(v) for i, v in enumerate(old)}

        def move(m):
            return m.group(1) + str(moved[int(m.group(2))]) + ";"

        head = text[:array.start()]
        tail = text[array.end():]
        tail = re.sub(r"(\{@link #%s\} array\.(?:(?!\*/).)*\*/\s*public static (?:final )?int %s_\w+ = )(\d+);"
                      % (styleable, styleable), move, tail, flags=re.S)
        body = ", ".join("0x%08x" % v for v in new)
        fields = "".join(f"\n        public static int {styleable}_android_{a} = {new.index(ids[a])};"
                         for a in new_attrs)
        text = head + "public static final int[] %s = {\n            %s\n        };" % (styleable, body) + fields + tail
    open(path, "w", encoding="utf-8").write(text)

#!/usr/bin/env python3
"""Mends a library's res/ in place where Android 10's aapt can't read what a newer aapt accepts.

- <attr format="..." name="android:x"/>: a framework attr named again with a format reads as a second
  definition ("has already been defined"); the format goes.
- <id name="x"/>: the short form of <item type="id" name="x"/>, which this aapt doesn't know.
- @id/x in a layout before x is declared: read as @+id/x, which declares it.
"""
import os, re, sys

res = sys.argv[1]
for sub in os.listdir(res):
    if sub.startswith("layout"):
        for name in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, name)
            text = open(path, encoding="utf-8").read()
            if "\"@id/" in text:
                open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
    if not sub.startswith("values"):
        continue
    for name in os.listdir(os.path.join(res, sub)):
        path = os.path.join(res, sub, name)
        text = open(path, encoding="utf-8").read()
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)

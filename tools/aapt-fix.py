#!/usr/bin/env python3
"""Rewrites copied library resources that Debian's aapt (v1) can't read: expands aapt2 <macro>
definitions into their references (then drops them); inside a <declare-styleable>, drops repeated
<attr> entries and the format of framework (android:) attrs; in layouts, declares ids that are only
referenced (@id/x -> @+id/x); a percent dimen becomes a fraction item. Usage: aapt-fix.py RES_DIR..."""
import os, re, sys

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
files = [os.path.join(dp, f) for d in sys.argv[1:] for dp, _, fs in os.walk(d) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        for name, body in MACRO.findall(open(p, encoding='utf-8').read()):
            macros[name] = body.strip()

def expand(text):
    for _ in range(5):  # macros may refer to macros
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

def dedupe(m):
    seen, out = set(), []
    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr\s+name="([^"]+)"\s*/>', one, m.group(0))

for p in files:
    s = open(p, encoding='utf-8').read()
    t = expand(MACRO.sub('', s)) if '@macro/' in s or '<macro' in s else s
    if '<declare-styleable' in t:
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '/layout' in p:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)

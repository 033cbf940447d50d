#!/usr/bin/env python3
"""Rewrites a Kotlin compiler plugin jar built for the shaded (embeddable) compiler so that it runs in
the plain kotlin-compiler that kotlin-maven-plugin uses: every class-file constant naming
org/jetbrains/kotlin/com/intellij/ (or the dotted form) is renamed to com/intellij/.

usage: relocate.py IN.jar OUT.jar
"""
import struct, sys, zipfile

OLD = [(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'), (b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def fix_class(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in OLD:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out)

src, dst = sys.argv[1:3]
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith('.class'):
            data = fix_class(data)
        zout.writestr(item, data)

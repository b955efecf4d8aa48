#!/usr/bin/env python3
"""Makes the served kotlin-parcelize-compiler jar load in kotlin-maven-plugin's compiler.
The jar is built for kotlin-compiler-embeddable, which moves IntelliJ's classes under
org.jetbrains.kotlin.com.intellij; the Maven plugin runs kotlin-compiler, which keeps them at com.intellij.
This copies the jar with the class files' names pointed back at com.intellij.
  python3 build/unshade.py IN.jar OUT.jar"""
import struct, sys, zipfile

SHADED, PLAIN = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
SHADED_DOTS, PLAIN_DOTS = b"org.jetbrains.kotlin.com.intellij.", b"com.intellij."
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def relocate(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].replace(SHADED, PLAIN).replace(SHADED_DOTS, PLAIN_DOTS)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
        # long and double constants take two slots
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def main(source, target):
    with zipfile.ZipFile(source) as jar, zipfile.ZipFile(target, "w", zipfile.ZIP_DEFLATED) as copy:
        for entry in jar.infolist():
            data = jar.read(entry)
            if entry.filename.endswith(".class"):
                data = relocate(data)
            copy.writestr(entry, data)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])

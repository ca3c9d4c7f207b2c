#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

Unpacks the AARs that Maven resolved (lists written by maven-dependency-plugin), puts their classes
into target/classes (test-only AARs into target/test-classes), rewrites the aapt2-only forms in the
copies of their res folders that Debian's aapt 10 rejects, runs aapt over the app's and the
libraries' res to make R and resources.ap_, and writes one R class per library package with the
app's ids.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

build_dir = os.path.abspath(sys.argv[1])
framework = sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def read_list(name):
    path = os.path.join(build_dir, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


runtime = read_list("aar-runtime.txt")
test_only = [p for p in read_list("aar-test.txt") if p not in runtime]
aar_root = os.path.join(build_dir, "aars")
classes = os.path.join(build_dir, "classes")
test_classes = os.path.join(build_dir, "test-classes")


def unpack_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for member in z.namelist():
            if member.endswith(".class") and not member.startswith("META-INF"):
                z.extract(member, into)


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)

    def drop_format(m):
        return re.sub(r'\s+format="[^"]*"', "", m.group(0))

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>', drop_format, m.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


libraries = []  # (package, R.txt path, res dir)
for index, aar in enumerate(runtime + test_only):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_root, name)
    stamp = os.path.join(out, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        res = os.path.join(out, "res")
        if os.path.isdir(res):
            for folder in os.listdir(res):
                kind = folder.split("-")[0]
                for f in os.listdir(os.path.join(res, folder)):
                    path = os.path.join(res, folder, f)
                    if not f.endswith(".xml"):
                        continue
                    text = open(path, encoding="utf-8").read()
                    if kind == "values":
                        new = fix_values(text)
                    elif kind == "layout":
                        new = text.replace('"@id/', '"@+id/')
                    else:
                        continue
                    if new != text:
                        open(path, "w", encoding="utf-8").write(new)
        open(stamp, "w").close()
    into = classes if aar in runtime else test_classes
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            unpack_jar(jar, into)
    if aar in runtime:
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libraries.append((package, os.path.join(out, "R.txt"), os.path.join(out, "res")))

r_dir = os.path.join(build_dir, "generated-sources", "r")
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
       "-S", os.path.join(base, "src/main/res")]
for _, _, res in libraries:
    if os.path.isdir(res):
        cmd += ["-S", res]
cmd += ["-J", r_dir, "--output-text-symbols", build_dir,
        "-F", os.path.join(build_dir, "resources.ap_")]
result = subprocess.run(cmd)
if result.returncode != 0:
    sys.exit(result.returncode)

# The app's ids by (class, name), from aapt's R.txt.
ids = {}
for line in open(os.path.join(build_dir, "R.txt"), encoding="utf-8"):
    parts = line.split(" ", 3)
    if len(parts) == 4:
        ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())

app_package = re.search(r'package="([^"]+)"',
                        open(os.path.join(base, "src/main/AndroidManifest.xml"), encoding="utf-8").read()).group(1)
done = {app_package}
for package, r_txt, _ in libraries:
    if package in done or not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
        continue
    done.add(package)
    groups = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            groups.setdefault(parts[1], []).append(parts[2])
    folder = os.path.join(r_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for kind in sorted(groups):
            out.write("  public static final class %s {\n" % kind)
            for name in sorted(set(groups[kind])):
                java_type, value = ids[(kind, name)]
                out.write("    public static final %s %s = %s;\n" % (java_type, name, value))
            out.write("  }\n")
        out.write("}\n")

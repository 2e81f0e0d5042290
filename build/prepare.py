#!/usr/bin/env python3
"""Runs in Maven's generate-sources phase (see pom.xml). From the project's root:

1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes);
2. copies each AAR's res/ to target/aar-res, with the small rewrites that Debian's aapt (aapt1) needs;
3. runs aapt over src/main/res and the AARs' res/: R.java of the app, of com.yandex.passport and of
   every AAR package into target/generated-sources/r, and the resource apk target/resources.ap_;
4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes;
5. copies src/main/java, less the files named in build/out-of-build.txt, into target/build-src,
   the one source tree that both compilers read;
6. writes the compile classpath to target/classpath.txt for ../shared/census.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.yango.eats"
OWN_PACKAGES = ["com.yandex.passport"]
TEST_AARS = ("monitor-", "espresso-idling-resource-")


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as inner, zipfile.ZipFile(inner) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                            continue
                        jar.extract(entry, dest)


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*>\s*</id>', r"\1/>", text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
            out.append(line)
        return "\n".join(out)

    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", styleable, text, flags=re.S)


def fix_layout(text):
    return re.sub(r'"@id/', '"@+id/', text)


def copy_res(aar, dest):
    """Returns the AAR's package, or None when it has no res/."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None
        for n in res:
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(n)
            folder = n.split("/")[1]
            if n.endswith(".xml") and (folder.startswith("values") or folder.startswith("layout")):
                text = data.decode("utf-8")
                text = fix_values(text) if folder.startswith("values") else fix_layout(text)
                data = text.encode("utf-8")
            with open(out, "wb") as fh:
                fh.write(data)
    m = re.search(r'package="([^"]+)"', manifest)
    return m.group(1) if m else None


def prepare_aars():
    stamp = os.path.join(T, "aars.stamp")
    aars = sorted(f for f in os.listdir(os.path.join(T, "aars")) if f.endswith(".aar"))
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars):
        return [l for l in open(os.path.join(T, "aar-res", "packages.txt")).read().split("\n") if l]
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    packages = []
    for f in aars:
        path = os.path.join(T, "aars", f)
        test = f.startswith(TEST_AARS)
        unpack_classes(path, os.path.join(T, "test-classes" if test else "classes"))
        if test:
            continue
        pkg = copy_res(path, os.path.join(T, "aar-res", f[:-4]))
        if pkg:
            packages.append(pkg + " " + f[:-4])
    with open(os.path.join(T, "aar-res", "packages.txt"), "w") as fh:
        fh.write("\n".join(packages))
    with open(stamp, "w") as fh:
        fh.write("\n".join(aars))
    return packages


def run_aapt(packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = OWN_PACKAGES + sorted({p.split()[0] for p in packages})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(T, "resources.ap_"), "--extra-packages", ":".join(extra),
           "-S", os.path.join(ROOT, "src/main/res")]
    for p in packages:
        cmd += ["-S", os.path.join(T, "aar-res", p.split()[1], "res")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")


def write_test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        fh.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        fh.write("android_custom_package=%s\n" % APP_PACKAGE)


def out_list():
    out = set()
    for line in open(os.path.join(ROOT, "build", "out-of-build.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            out.add(line)
    return out


def copy_sources():
    src, dst = os.path.join(ROOT, "src/main/java"), os.path.join(T, "build-src")
    out, wanted = out_list(), set()
    for d, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), src)
            if not f.endswith((".java", ".kt")) or rel in out or any(rel.startswith(o) for o in out if o.endswith("/")):
                continue
            wanted.add(rel)
            target = os.path.join(dst, rel)
            if not os.path.exists(target) or open(target, "rb").read() != open(os.path.join(src, rel), "rb").read():
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), target)
    for d, _, fs in os.walk(dst):
        for f in fs:
            if os.path.relpath(os.path.join(d, f), dst) not in wanted:
                os.remove(os.path.join(d, f))


def write_classpath():
    jars = open(os.path.join(T, "jar-classpath.txt")).read().strip()
    with open(os.path.join(T, "classpath.txt"), "w") as fh:
        fh.write(jars + ":" + os.path.join(T, "classes") + "\n")


def main():
    packages = prepare_aars()
    run_aapt(packages)
    write_test_config()
    copy_sources()
    write_classpath()


if __name__ == "__main__":
    main()

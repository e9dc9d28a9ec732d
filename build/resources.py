#!/usr/bin/env python3
"""Puts the classes of the AARs that Maven resolved on the class path and makes R with aapt.

Maven lists the AARs in target/aars.txt; each is unpacked once under target/aar/, its classes go to
target/classes, and aapt links src/main/res with the AARs' resources into the R sources and the
resource package (target/resources.ap_) that Robolectric loads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
generated = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"


def fix_resources(res):
    """Rewrites what Debian's aapt 1 (API 29 framework) cannot read."""
    for folder in glob.glob(os.path.join(res, "*")):
        version = re.search(r"-v(\d+)", os.path.basename(folder))
        if version and int(version.group(1)) > 29:
            shutil.rmtree(folder)
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                       lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), fixed)
        fixed = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', fixed)
        if "/layout" in path:
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


def unpack(aar):
    folder = os.path.join(target, "aar", os.path.basename(aar)[:-4])
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        if os.path.isdir(os.path.join(folder, "res")):
            fix_resources(os.path.join(folder, "res"))
        jars = [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar"))
        for jar in filter(os.path.isfile, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(target, "classes"),
                             [n for n in z.namelist() if not n.startswith("META-INF/")])
    return folder


def main():
    with open(os.path.join(target, "aars.txt")) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]
    os.makedirs(os.path.join(target, "classes"), exist_ok=True)
    res_args, packages = [], []
    for aar in aars:
        folder = unpack(aar)
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_args += ["-S", res]
        rtxt = os.path.join(folder, "R.txt")
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
               "-I", framework, "-S", os.path.join(root, "src", "main", "res")] + res_args + [
               "--extra-packages", ":".join(dict.fromkeys(packages)),
               "-J", generated, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)
    # aapt's javadoc comments double the time kotlinc and javac spend on R.
    for path in glob.glob(os.path.join(generated, "**", "R.java"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        with open(path, "w", encoding="utf-8") as f:
            f.write(re.sub(r"/\*\*.*?\*/\s*", "", text, flags=re.S))


if __name__ == "__main__":
    sys.exit(main())

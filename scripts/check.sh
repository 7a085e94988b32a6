#!/usr/bin/env bash
# Type-checks the given Java files (and what they use from the source roots) without touching
# target/classes: R is generated into a private folder, so several people can check at once.
# Needs one `mvn generate-sources` and `mvn dependency:build-classpath -Dmdep.outputFile=target/classpath.txt` first.
# Usage: scripts/check.sh FILE...   (errors go to standard output; exit status is javac's)
set -uo pipefail
cd "$(dirname "$0")/.."
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
res=(-S src/main/res)
pkgs=com.android.commonbase:com.syrerex.data_bridge
for dir in target/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$out/r" "$out/c"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" --extra-packages "$pkgs" || exit 1
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -implicit:none -d "$out/c" \
  -cp "$(cat target/classpath.txt):target/aarclasses" \
  -sourcepath "src/main/java:stubs/android:$out/r" "$@" 2>&1

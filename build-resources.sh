#!/usr/bin/env bash
# Run by pom.xml in generate-sources, after copy-dependencies has put each AAR in a folder of
# target/aars: unpacks the AARs, puts their classes in target/classes, patches their res for
# aapt v1 and links all res with Debian's aapt into target/resources.ap_ and the libraries' R
# classes. The app's own R is the committed R.java, so the generated one is removed.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=() packages=com.applovin.sdk
for aar in "$t"/aars/*/*.aar; do
  dir=${aar%/*}
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # forms that aapt v1 does not read
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$packages"
rm "$t/generated-sources/r/sk/belmetor/diamond/R.java"

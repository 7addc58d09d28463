#!/usr/bin/env bash
# Android build steps Maven has no plugin for: jetify support-library AARs, unpack every AAR's
# classes onto the class path, and compile + link resources with aapt2 into R sources and an .ap_.
set -euo pipefail; shopt -s nullglob
T=target
jetifier_cp="$1"
mkdir -p $T/aars/jetified $T/aapt $T/generated-sources/r $T/classes $T/test-classes
for a in $T/aars/support/*.aar; do
  out=$T/aars/jetified/$(basename "$a")
  [ -f "$out" ] || java -cp "$jetifier_cp" build/Jetify.java "$a" "$out"
done
unpack() { # aar, classes dir
  local d=$T/aars/x/$(basename "$1" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$1" -d "$d"; }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  true
}
flats=(); pkgs=()
for a in $T/aars/main/*.aar $T/aars/jetified/*.aar; do
  unpack "$a" $T/classes
  d=$T/aars/x/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    f=$T/aapt/$(basename "$a" .aar).flata
    [ -f "$f" ] || aapt2 compile --dir "$d/res" -o "$f"
    flats+=(-R "$f")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" = com.umeng.message.push ] || pkgs+=("$p")
  fi
done
for a in $T/aars/test/*.aar; do unpack "$a" $T/test-classes; done
aapt2 compile --dir src/main/res -o $T/aapt/app.flata
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  "${flats[@]}" -R $T/aapt/app.flata "${assets[@]}" --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

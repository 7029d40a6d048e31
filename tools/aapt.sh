#!/usr/bin/env bash
# Links the app's resources with the AARs' res through Debian's aapt, and puts each AAR's classes on the class path.
# Arg: the android-all jar (its android.R$attr gives the ids of framework attrs newer than aapt's).
# In:  target/aars/*.aar (copied by the dependency plugin), src/main/AndroidManifest.xml, src/main/res, src/main/assets.
# Out: target/classes (the AARs' classes), target/generated-sources/r (R for ru.melrero and each library package),
#      target/resources.ap_ (the resource APK Robolectric loads, with the assets) and com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=$1
rm -rf $T/aar $T/generated-sources/r $T/generated-res $T/stripped-attrs.txt
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/generated-res/values
# The framework's public resources (API 29), which the libraries' res may name.
aapt dump resources "$FRAMEWORK" | sed -nE 's/^ *spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+): flags=0x40000000$/\1/p' \
  > $T/framework-public.txt
res_args=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    python3 tools/fix_res.py $T/framework-public.txt "$dir/res" $T/stripped-attrs.txt
    res_args+=(-S "$dir/res")
  fi
  pkg=$(python3 - "$dir/AndroidManifest.xml" <<'PY'
import re, sys
print(re.search(r'package="([^"]+)"', open(sys.argv[1]).read()).group(1))
PY
)
  packages+=("$pkg")
done
# The first commit's R files (moved to src/main/ids, out of the sources) give the ids that stay: pin them for the
# resources that exist.
python3 tools/public_ids.py src/main/res $T/generated-res/values/public.xml \
  src/main/ids/ru/melrero/R.java src/main/ids/common/library/android/R.java \
  $(find src/main/ids -name R.java ! -path '*/ru/melrero/R.java' ! -path '*/common/library/android/R.java')
extra=$(printf '%s\n' "${packages[@]}" common.library.android common.library.android.auth com.vk.id ru.ok.tracer.base | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S $T/generated-res -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
touch $T/stripped-attrs.txt
python3 tools/fix_r.py $T/stripped-attrs.txt $T/generated-sources/r "$ANDROID_ALL"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ru.melrero
PROPS

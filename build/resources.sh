#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks the AARs that the dependency plugin copied into
# target/aar, puts their classes on the class paths, and compiles the app's and the AARs' resources
# with Debian's aapt into R (target/generated-sources/r) and target/resources.ap_ for Robolectric.
set -euo pipefail
sdk=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/test-classes/com/android/tools
res=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aar/$scope/*/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar-x/$scope/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      # aapt v1 reads a resource id only in its <item type="id"> form.
      [ -d "$dir/res/values" ] && sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
      done
    fi
    [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  done
done
aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version 21 --target-sdk-version "$sdk" \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -J $t/generated-sources/r -F $t/resources.ap_
app=$t/generated-sources/r/nic/in/ppc/gpdp/R.java
sed -i 's/public static final class/public static class/' $app
types=$(grep -o 'public static class [a-z_]*' $app | awk '{print $4}')
# Library code reads its own R class: each AAR package gets one whose classes extend the app's.
for manifest in $t/aar-x/main/*/AndroidManifest.xml; do
  pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != nic.in.ppc.gpdp ] || continue
  f=$t/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for ty in $types; do echo "  public static final class $ty extends nic.in.ppc.gpdp.R.$ty {}"; done
    echo "}"; } > "$f"
done
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=nic.in.ppc.gpdp
PROPS
# The stand-in server's key pair, for every host name in stubs/server/hosts; the tests trust it.
if [ ! -f $t/stub-server.jks ]; then
  san=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (i > 2 ? "," : ""), $i}' stubs/server/hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=gpdp.nic.in \
    -ext "SAN=$san" -keystore $t/stub-server.jks -storepass changeit -keypass changeit -storetype JKS
fi

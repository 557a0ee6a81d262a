# Run by Maven: unpacks the AARs, makes R and the resources with aapt, tells Robolectric where they are.
set -e
t=$PWD/target
rm -rf $t/aar-x $t/r && mkdir -p $t/aar-x $t/r $t/classes/com/android/tools
res= pkgs=
for a in $t/aar/*.aar; do
  d=$t/aar-x/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  # forms that aapt (v1) rejects
  find $d/res -name '*.xml' | xargs -r sed -i -E 's/<id name=/<item type="id" name=/g; s/(<attr) format="[^"]*" (name="android:)/\1 \2/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g'
  find $d/res -path '*/layout*' -name '*.xml' | xargs -r sed -i 's/"@id\//"@+id\//g'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages ${pkgs#:} \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.apk
cat > $t/classes/com/android/tools/test_config.properties <<EOF2
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.apk
android_custom_package=com.belmerel.fazaileaamal2
EOF2

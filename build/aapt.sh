#!/bin/sh
# Maven puts no AAR on a class path: this unpacks the AARs that it copied into target/aar, puts
# their classes on the class path, and links their resources with the app's own through Debian's
# aapt, which writes R.java and the resource apk that Robolectric loads.
set -e
cd target
res= pkgs=
for aar in aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf $dir && unzip -qo $aar -d $dir
    case $aar in aar/test/*) out=test-classes ;; *) out=classes ;; esac
    [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d $out
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
    if [ -d $dir/res ]; then
        # aapt 10 reads <item type="id" name=".."/>, not the newer <id name=".."/>
        find $dir/res -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $dir/res"
    fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} \
    -J generated-sources/r -F app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.ap_" zensavio.rf.signal.tracker.rf.signal.detector.rf.analyzer \
    > test-classes/com/android/tools/test_config.properties

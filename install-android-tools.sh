#!/usr/bin/env bash
# Debian's aapt (Android 10 build tools, aapt1) and framework-res.apk (API 29), plus unzip.
# aapt.sh calls this on every build; it does nothing once they are there. Needs root or sudo.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
pkgs=()
command -v aapt >/dev/null || pkgs+=(aapt)
[ -f "$FW" ] || pkgs+=(android-framework-res)
command -v unzip >/dev/null || pkgs+=(unzip)
[ ${#pkgs[@]} -eq 0 ] && exit 0
SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
echo "installing ${pkgs[*]} from Debian" >&2
$SUDO env DEBIAN_FRONTEND=noninteractive apt-get update -qq
$SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends "${pkgs[@]}" >/dev/null

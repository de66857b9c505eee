#!/usr/bin/env bash
# Sets this machine up as the app's host and runs it there.
#   ./host.sh test   builds the app and runs all tests
#   ./host.sh start  starts the stand-in servers and the app under Robolectric (see README.md)
# Debian gives the build its aapt, framework resources and aidl, and the VPN helpers their
# shadowsocks-libev; the app pings its lines with /system/bin/ping, which hands on to this ping.
set -euo pipefail
cd "$(dirname "$0")"
packages="aapt android-framework-res aidl shadowsocks-libev iputils-ping psmisc unzip"
if ! dpkg -s $packages >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $packages >/dev/null
fi
mkdir -p /system/bin
ln -sf "$(command -v ping)" /system/bin/ping
case "${1:-test}" in
    test) mvn -B test ;;
    start) mvn -B test -Dtest=StartTour -Dsurefire.failIfNoSpecifiedTests=false ;;
    *) echo "usage: $0 test|start" >&2; exit 2 ;;
esac

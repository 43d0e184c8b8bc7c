#!/usr/bin/env bash
# Stand-in for the TS 9090 ASI-IP device (the real device can't be had here): a socat
# pseudo-terminal at the path given (default /tmp/ttyTS9090) that sends back each byte it
# receives. Runs until it is stopped. gnu.io sees the port only when it is named in the
# system property gnu.io.rxtx.SerialPorts.
exec socat "pty,link=${1:-/tmp/ttyTS9090},raw,echo=0" EXEC:cat

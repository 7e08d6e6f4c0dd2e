package stub.server

/** Device registration and the client id (filled by the device part). */
fun StubServer.deviceRoutes() {
}

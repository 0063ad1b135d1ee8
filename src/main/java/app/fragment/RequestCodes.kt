package app.fragment

/** The request-code counter shared by the headless TaskFragment requests; each request takes the next value. */
object RequestCodes {
    var current = 1000
}

package com.dravator.basic.main.launch.task

/** What a launch task answers: go on with the chain, or skip the rest of it. */
enum class LaunchResult {
    Continue,
    Skip
}

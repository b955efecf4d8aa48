package app.screens

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of a screen that blocks the app while it shows, so that an incoming system call does not
 * interrupt it (SystemCallHandler.checkCallStatus).
 */
abstract class BlockingActivity : AppCompatActivity()

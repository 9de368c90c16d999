/*
 * Wraps a lambda as a LiveData Observer that forwards each emitted value.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import androidx.lifecycle.Observer

fun <T> observerOf(onChanged: (value: T) -> Unit): Observer<T> {
    return Observer {
        onChanged(it)
    }
}

package com.criteo.publisher.util

import java.util.concurrent.ConcurrentMap

/**
 * Return the value for the given key. If there is none, compute a value with defaultValue,
 * put it to the map if still absent and return the value that ends up associated with the key.
 *
 * @param key the key whose associated value is to be returned or computed for.
 * @param defaultValue the function to compute a value.
 * @return the current (existing or computed) value associated with the specified key.
 */
inline fun <K, V> ConcurrentMap<K, V>.getOrCompute(key: K, defaultValue: () -> V): V {
  val existing = get(key)
  if (existing != null) {
    return existing
  }
  val default = defaultValue()
  // If another thread stored a value after the get above, that value is kept and returned, and the
  // computed one is discarded. So defaultValue may run more than once per key.
  val current = putIfAbsent(key, default)
  return current ?: default
}

/**
 * Return a new map containing all elements from given map with non-null values.
 *
 * @param V value type parameter.
 * @return a new map with all elements with non-null values.
 */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
  val reified = mutableMapOf<K, V>()

  // Entries with null values are dropped, so an all-null map yields an empty map.
  for ((key, value) in this) {
    if (value != null) {
      reified[key] = value
    }
  }

  return reified
}

package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

/**
 * One object that both writes and reads a type, registered with Gson as either role.
 */
interface JsonAdapter<T> : JsonSerializer<T>, JsonDeserializer<T>

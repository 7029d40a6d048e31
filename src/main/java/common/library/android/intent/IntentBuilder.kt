package common.library.android.intent

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

import kotlin.reflect.KClass

/**
 * Намерение Intent создается через IntentBuilder.
 */
sealed interface IntentBuilder {
	/**
	 * Собрать намерение.
	 */
	fun build(): Intent

	/**
	 * Дополнительные данные.
	 */
	sealed interface SetExtras : IntentBuilder {
		fun withSerializable(name: String, value: Serializable?): SetExtras
		fun withString(name: String, value: String?): SetExtras
		fun withStringArray(name: String, value: Array<String>?): SetExtras
		fun withBoolean(name: String, value: Boolean?): SetExtras
		fun withByte(name: String, value: Byte?): SetExtras
		fun withShort(name: String, value: Short?): SetExtras
		fun withInt(name: String, value: Int?): SetExtras
		fun withLong(name: String, value: Long?): SetExtras
		fun withDouble(name: String, value: Double?): SetExtras
		fun withFloat(name: String, value: Float?): SetExtras
		fun withUri(name: String, value: Uri?): SetExtras
		fun withParcelable(name: String, value: Parcelable?): SetExtras
		fun withParcelableArray(name: String, value: Array<Parcelable>?): SetExtras
		fun withStringArrayList(name: String, value: ArrayList<out String>?): SetExtras
		fun withParcelableArrayList(name: String, value: ArrayList<out Parcelable>?): SetExtras
	}

	/**
	 * Флаги.
	 */
	sealed interface SetFlags : SetExtras {
		/**
		 * Flags and extras return their own stage, so they can be called repeatedly.
		 */
		fun addFlag(vararg flags: Int): SetFlags
		fun addFlags(flags: Iterable<Int>): SetFlags
	}

	/**
	 * Данные ClipData.
	 */
	sealed interface SetClipData : SetFlags {
		fun withClipData(data: ClipData): SetFlags
	}

	/**
	 * Тип/данные.
	 */
	sealed interface SetTypeOrData : SetClipData {
		/**
		 * Data and type both return SetClipData, so a chain sets only one of them.
		 */
		fun withData(data: Uri): SetClipData
		fun withType(type: String): SetClipData
	}

	/**
	 * Категории.
	 */
	sealed interface SetCategories : SetTypeOrData {
		/**
		 * Returns the next stage, so all categories must go in a single call.
		 */
		fun addCategory(vararg categories: String): SetTypeOrData
		fun addCategories(categories: Iterable<String>): SetTypeOrData
	}

	/**
	 * Действие.
	 */
	sealed interface SetAction : SetCategories {
		/**
		 * Each stage extends the later ones and returns a narrower one, which fixes the order:
		 * action, categories, type or data, clip data, flags, extras. A skipped stage cannot be
		 * reached again.
		 */
		fun withAction(action: String): SetCategories
	}

	/**
	 * Выбор варианта запуска.
	 */
	sealed interface TypeSelector {
		/**
		 * Each kind picks the first stage: explicit and broadcast start before the action, result
		 * skips action and categories, and implicit already sets the action. TypeSelector has no
		 * build(), so a kind must be chosen first.
		 */
		fun explicit(context: Context, target: KClass<out Activity>): SetAction
		fun broadcast(context: Context, target: KClass<out BroadcastReceiver>): SetAction
		fun result(): SetTypeOrData
		fun implicit(action: String): UseChooser
	}

	/**
	 * Запуск.
	 */
	// Может ли быть задан компонент намерения
	sealed interface Start : TypeSelector

	/**
	 * Использование chooser.
	 */
	// Может ли быть использован chooser
	sealed interface UseChooser : SetCategories {
		/**
		 * Включить использование распределение задач,
		 * которое необходимо для неявных намерений.
		 *
		 * @param title title, который необходимо использовать,
		 * если вашему намерению передается заголовок,
		 * или `null`, чтобы использовать по умолчанию.
		 */
		fun useChooser(context: Context, title: String? = null): SetCategories
	}
}

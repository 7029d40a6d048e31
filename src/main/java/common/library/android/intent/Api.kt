package common.library.android.intent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * Функция для создания намерений.
 *
 * Пример использования:
 *
 * val explicitIntent: Intent = intent {                   // (IntentBuilder.Start) -> IntentBuilder
 *   it.explicit(context, ActivityB::class)                // IntentBuilder.SetAction
 * }
 *
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @return созданное намерение
 */
fun intent(creator: (IntentBuilder.Start) -> IntentBuilder): Intent {
	// The lambda gets the first stage and must return a later one; build() is called on whatever
	// stage it returns.
	return creator(ImmutableIntentBuilder.start).build()
}

/**
 * Запускаем активность, в явную или неявную, через доступную лямбда-функцию.
 *
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver общий контекст
 */
fun Context.startActivityBy(creator: (IntentBuilder.Start) -> IntentBuilder) =
	startActivity(intent(creator))

/**
 * Пытаемся запустить активность, в явную или неявную, через доступную лямбда-функцию.
 *
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver общий контекст
 * @return результат запуска намерения
 */
fun Context.tryStartActivityBy(creator: (IntentBuilder.Start) -> IntentBuilder): Boolean {
	val targetIntent = intent(creator)

	// Any Exception from the launch turns into false, not only ActivityNotFoundException. The
	// intent is built before the try, so errors from the creator still propagate.
	return try {
		startActivity(targetIntent)
		true
	} catch(throwable: Exception) {
		false
	}
}

/**
 * Пытаемся запустить приложение для работы с электронной почтой.
 *
 * @param chooserTitle заголовок выбора приложения
 * @receiver фрагмент
 *
 * @return результат запуска намерения
 */
fun Fragment.tryRunEmailApp(chooserTitle: String): Boolean {
	// The selector matches the main entry of an app in the email category, not a compose screen.
	// The new-task flag starts it in its own task.
	val selectorIntent = Intent.makeMainSelectorActivity(
		Intent.ACTION_MAIN,
		Intent.CATEGORY_APP_EMAIL
	).also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

	return try {
		// The chooser wraps the selector so the user picks among email apps, and any launch
		// exception gives false.
		startActivity(Intent.createChooser(selectorIntent, chooserTitle))
		true
	} catch(throwable: Exception) {
		false
	}
}

/**
 * Запускаем активность Target, в явную.
 *
 * @param creator лямбда-функция, получающая IntentBuilder.SetAction
 * @param Target целевая активность
 * @receiver контекст
 */
inline fun <reified Target : Activity> Context.startActivity(
	noinline creator: (IntentBuilder.SetAction) -> IntentBuilder = { it }
) = startActivity(intent {
	// The explicit target is set first, then the caller's creator continues from the action stage.
	// The default creator leaves that stage unchanged.
	creator(it.explicit(this, Target::class))
})

/**
 * Запускаем активность, в явную или неявную, через доступную лямбда-функцию.
 *
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver фрагмент
 */
fun Fragment.startActivityBy(creator: (IntentBuilder.Start) -> IntentBuilder) =
	startActivity(intent(creator))

/**
 * Пытаемся запустить активность, в явную или неявную, через доступную лямбда-функцию.
 * Если подходящая активность не найдена, показываем сообщение об ошибке.
 *
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver фрагмент
 * @return результат запуска намерения
 */
fun Fragment.tryStartActivityBy(creator: (IntentBuilder.Start) -> IntentBuilder): Boolean {
	val targetIntent = intent(creator)

	// Only ActivityNotFoundException is caught here, unlike the Context variant, so any other
	// launch exception still reaches the caller.
	return try {
		startActivity(targetIntent)
		true
	} catch(throwable: ActivityNotFoundException) {
		Toast.makeText(context, "Произошла ошибка", Toast.LENGTH_SHORT).show()
		false
	}
}

/**
 * Пытаемся запустить приложение для работы с электронной почтой.
 *
 * @receiver фрагмент
 * @return результат запуска намерения
 */
fun Fragment.tryRunEmailApp(): Boolean {
	val selectorIntent = Intent.makeMainSelectorActivity(
		Intent.ACTION_MAIN,
		Intent.CATEGORY_APP_EMAIL
	).also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

	return try {
		// The chooser title is fixed here; the overload with a parameter lets the caller set it.
		val chooser = Intent.createChooser(selectorIntent, "Email")
		startActivity(chooser)
		true
	} catch(throwable: Exception) {
		false
	}
}

/**
 * Запускаем активность Target, в явную.
 *
 * @param creator лямбда-функция, получающая IntentBuilder.SetAction
 * @param Target целевая активность
 * @receiver фрагмент
 */
inline fun <reified Target : Activity> Fragment.startActivity(
	noinline creator: (IntentBuilder.SetAction) -> IntentBuilder = { it }
) = startActivity(intent {
	// requireContext() throws when the fragment is not attached, and this happens while the intent
	// is built, before any launch.
	creator(it.explicit(requireContext(), Target::class))
})

/**
 * Запускаем активность, в явную или неявную, через доступную лямбда-функцию для получения результата.
 *
 * @param requestCode код запроса, чтобы идентифицировать, кто возвращает результат, когда он придет.
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver активность
 */
fun Activity.startActivityForResultBy(
	requestCode: Int,
	creator: (IntentBuilder.Start) -> IntentBuilder
) = startActivityForResult(intent(creator), requestCode)

/**
 * Пытаемся запустить активность, в явную или неявную, через доступную лямбда-функцию для получения результата.
 *
 * @param requestCode код запроса, чтобы идентифицировать, кто возвращает результат, когда он придет.
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver активность
 * @return результат запуска намерения
 */
fun Activity.tryStartActivityForResultBy(
	requestCode: Int,
	creator: (IntentBuilder.Start) -> IntentBuilder
): Boolean {
	val targetIntent = intent(creator)

	return try {
		startActivityForResult(targetIntent, requestCode)
		true
	} catch(throwable: Exception) {
		false
	}
}

/**
 * Запускаем активность Target, в явную, для получения результата.
 *
 * @param requestCode код запроса, чтобы идентифицировать, кто возвращает результат, когда он придет.
 * @param creator лямбда-функция, получающая IntentBuilder.SetAction
 * @param Target целевая активность
 * @receiver активность
 */
inline fun <reified Target : Activity> Activity.startActivityForResult(
	requestCode: Int,
	noinline creator: (IntentBuilder.SetAction) -> IntentBuilder = { it }
) = startActivityForResult(intent {
	creator(it.explicit(this, Target::class))
}, requestCode)

/**
 * Запускаем активность, в явную или неявную, через доступную лямбда-функцию для получения результата.
 * Ошибки запуска игнорируются.
 *
 * @param requestCode код запроса, чтобы идентифицировать, кто возвращает результат, когда он придет.
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver фрагмент
 */
fun Fragment.startActivityForResultBy(requestCode: Int, creator: (IntentBuilder.Start) -> IntentBuilder) {
	// The intent is built inside the try here, so a failure while building it is swallowed along
	// with a failed launch, and the caller gets no signal either way.
	try {
		startActivityForResult(intent(creator), requestCode)
	} catch(throwable: Exception) {
	}
}

/**
 * Пытаемся запустить активность, в явную или неявную, через доступную лямбда-функцию для получения результата.
 *
 * @param requestCode код запроса, чтобы идентифицировать, кто возвращает результат, когда он придет.
 * @param creator лямбда-функция, получающая IntentBuilder.Start
 * @receiver фрагмент
 * @return результат запуска намерения
 */
fun Fragment.tryStartActivityForResultBy(requestCode: Int, creator: (IntentBuilder.Start) -> IntentBuilder): Boolean {
	val targetIntent = intent(creator)

	return try {
		startActivityForResult(targetIntent, requestCode)
		true
	} catch(throwable: Exception) {
		false
	}
}

/**
 * Запускаем активность Target, в явную, для получения результата.
 *
 * @param requestCode код запроса, чтобы идентифицировать, кто возвращает результат, когда он придет.
 * @param creator лямбда-функция, получающая IntentBuilder.SetAction
 * @param Target целевая активность
 * @receiver фрагмент
 */
inline fun <reified Target : Activity> Fragment.startActivityForResult(
	requestCode: Int,
	noinline creator: (IntentBuilder.SetAction) -> IntentBuilder = { it }
) = startActivityForResult(intent {
	// An unattached fragment throws from requireContext() here, before the launch.
	creator(it.explicit(requireContext(), Target::class))
}, requestCode)

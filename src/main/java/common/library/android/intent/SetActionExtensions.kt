package common.library.android.intent

import android.content.Intent
import android.net.Uri

/**
 * Действие общего просмотра данных.
 * Это обычно используется в сочетании с сообщением
 * URI данных; то есть, если это http: URI, то просмотр
 * действие запросит веб-браузер, чтобы отобразить эти данные,
 * если это tel:URI, то будет запрошена телефонная программ,
 * чтобы предоставить URI.
 * Входных данных: data: содержит URI уже просматриваемых данных.
 * Вывод: ничего.
 *
 * @return построитель намерения
 */
fun IntentBuilder.SetAction.view(): IntentBuilder.SetCategories = withAction(Intent.ACTION_VIEW)

/**
 * Просмотр данных data через действие просмотра.
 *
 * @param data URI просматриваемых данных
 * @return построитель намерения
 */
fun IntentBuilder.TypeSelector.browse(data: Uri): IntentBuilder.SetClipData = this
	.view()
	.withData(data)

/**
 * Действие общего редактирования данных. Для запуска активности ожидается URI данных,
 * для предоставления пользователю возможности отредактировать данные.
 * Входные данные включают в себя URI данных, который нужно изменить.
 *
 * @return построитель намерения
 */
fun IntentBuilder.SetAction.edit(): IntentBuilder.SetCategories = withAction(Intent.ACTION_EDIT)

/**
 * Действие запуска активности, чтобы дать пользователю возможность
 * вставить новый элемент. Для запуска активности ожидается тип данных,
 * позволяющий пользователю вставить новый элемент.
 * Входные данные включают в себя URI данных, которые предшествуют
 * URI, целевому новому элементу.
 * Выходные данные URI нового элемента добавлено.
 *
 * @return построитель намерения
 */
fun IntentBuilder.SetAction.insert(): IntentBuilder.SetCategories = withAction(Intent.ACTION_INSERT)

/**
 * Действие запуска активности для обработки отправки,
 * то есть для отправки данных получателю.
 * Входные данные включают в себя URI получателя.
 *
 * @return построитель намерения
 */
fun IntentBuilder.SetAction.sendTo(): IntentBuilder.SetCategories = withAction(Intent.ACTION_SENDTO)

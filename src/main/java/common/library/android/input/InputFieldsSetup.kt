/*
 * Binds Android text fields, and optionally a commit view, to a ScreenState holding an
 * InputRequestState, in both directions. Text edits, focus loss and focus gain on each field
 * become state updates through send, which change the state only while it is an Input. IME done on
 * commit fields and clicks on the commit view merge into one throttled commit that moves a valid
 * Input to processing. Three collectors in the same scope watch the state to show field errors, to
 * enable the field containers only while the state is Input, and to enable commit only while that
 * Input is valid.
 */
package common.library.android.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import common.library.android.coroutines.throttleUserInput
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun <
	FieldId : Any,
	State : InputRequestState<FieldId, State>
> ScreenState<State>.setupInputFields(
	scope: CoroutineScope,
	fieldDescriptors: ImmutableList<InputFieldDescriptor<FieldId>>,
	commitView: View?,
) {
	// The commit view's clicks trigger commit, and commitAction falls back to the empty default.
	setupInputFields(
		flow = observe(),
		scope = scope,
		fieldDescriptors = fieldDescriptors,
		commitView = commitView,
		send = { send(it) }
	)
}

/**
 * No commit view is observed, so only IME done on commit fields triggers processing. commitAction
 * receives the commit-enabled flag each time it changes.
 */
fun <
		FieldId : Any,
		State : InputRequestState<FieldId, State>
		> ScreenState<State>.setupInputFields(
		scope: CoroutineScope,
		fieldDescriptors: ImmutableList<InputFieldDescriptor<FieldId>>,
		commitAction: (isCommitActionEnabled: Boolean) -> Unit,
) {
	setupInputFields(
		flow = observe(),
		scope = scope,
		fieldDescriptors = fieldDescriptors,
		commitView = null,
		commitAction = commitAction,
		send = { send(it) }
	)
}

private fun <
	FieldId : Any,
	State : InputRequestState<FieldId, State>
> setupInputFields(
	flow: Flow<State>,
	scope: CoroutineScope,
	fieldDescriptors: ImmutableList<InputFieldDescriptor<FieldId>>,
	commitView: View?,
	commitAction: (isCommitActionEnabled: Boolean) -> Unit = {},
	send: ((State) -> State) -> Unit,
) {

	// Handle user changing text in field
	fieldDescriptors.forEach { fieldDescriptor: InputFieldDescriptor<FieldId> ->
		fieldDescriptor.view.textChanges()
			.onEach { sequence ->
				send { current ->
					when (current) {
						is InputRequestState.Input<*, *> -> {
							(current as InputRequestState.Input<FieldId, State>).input(
								id = fieldDescriptor.id,
								value = sequence?.toString() ?: ""
							)
						}
						else -> current
					}
				}
			}.launchIn(scope)
	}

	// Handle field losing focus
	fieldDescriptors.forEach { fieldDescriptor ->
		fieldDescriptor.view.focusChanges()
			.filter { isFocused -> !isFocused }
			.onEach {
				// A field that is still Empty when it loses focus is passed to input with an empty
				// value. Any other field, and any state that is not Input, passes through
				// unchanged.
				send { current ->
					when (current) {
						is InputRequestState.Input<*, *> -> {
							val field = (current as InputRequestState.Input<FieldId, State>).get(fieldDescriptor.id)
							if (field is InputField.Empty<*>) {
								(current as InputRequestState.Input<FieldId, State>).input(
									id = fieldDescriptor.id,
									value = ""
								)
							} else {
								current
							}
						}
						else -> current
					}
				}
			}
			.launchIn(scope)
	}

	// Handle field receiving focus
	fieldDescriptors.forEach { fieldDescriptor ->
		fieldDescriptor.view.focusChanges()
			.filter { isFocused -> isFocused }
			.onEach {
				// Focus gained while the state is not Input, for example during processing, is
				// ignored.
				send { current ->
					when (current) {
						is InputRequestState.Input<*, *> -> {
							(current as InputRequestState.Input<FieldId, State>).focus(
								id = fieldDescriptor.id
							)
						}
						else -> current
					}
				}
			}
			.launchIn(scope)
	}

	// With no commit fields and a null commitView, this list stays empty, the merged flow
	// completes at once, and nothing is ever committed.
	val commitFlowList = mutableListOf<Flow<Unit>>()

	// Commit fields trigger commit on IME done
	fieldDescriptors
		.filter { it.isCommitField }
		.forEach {
			commitFlowList.add(it.view.editorActionsDone())
		}

	commitView?.let { view ->

		commitFlowList.add(view.clicks())
	}

	// Handle commit action
	merge(*commitFlowList.toTypedArray())
		.throttleUserInput()
		.onEach {
			send { current ->
				when (current) {
					is InputRequestState.Input<*, *> -> {
						// An invalid commit is dropped without a state change. Errors reach the
						// user only through the collector below.
						if (current.isValid()) {
							(current as InputRequestState.Input<FieldId, State>).processing()
						} else {
							current
						}
					}
					else -> current
				}
			}
		}
		.launchIn(scope)

	// Show validation errors for each field
	scope.launch {
		// distinctUntilChanged relies on the state's equals, so an equal state emitted again does
		// not redraw errors.
		flow
			.filterIsInstance<InputRequestState.Input<*, *>>()
			.distinctUntilChanged()
			.collect { current ->
				for (
					input in fieldDescriptors
				) {
					// InputField errors wait until the field was focused, and the view's previous
					// error stays until then. InputElement errors are shown or cleared on every
					// distinct state.
					when (
						val field = (current as InputRequestState.Input<FieldId, *>).get(input.id)
					) {
						is InputField<*> -> {
							// Show the error only once the field has been focused
							if (field.wasFocused()) {
								input.viewContainer.error = if (field is InputField.NonEmpty.Invalid<*>) {
									field.error.asString(input.viewContainer.context)
								} else {
									null
								}
							}
						}

						is InputElement<*> -> {
							input.viewContainer.error = if (field is InputElement.NonEmpty.Invalid<*>) {
								field.error.asString(input.viewContainer.context)
							} else {
								null
							}
						}
					}
				}
			}
	}

	// Enable or disable all fields depending on whether they accept input
	scope.launch {
		// The state is mapped to a Boolean, so containers toggle only on transitions. For example,
		// Input to processing disables all fields, and a return to Input enables them again.
		flow
			.map { current ->
				when (current) {
					is InputRequestState.Input<*, *> -> true
					else -> false
				}
			}
			.distinctUntilChanged()
			.collect { isEnabled ->
				fieldDescriptors.forEach { descriptor ->
					descriptor.viewContainer.isEnabled = isEnabled
				}
			}
	}

	// Enable or disable commit depending on input validity
	scope.launch {
		flow
			.map {
				when (it) {
					is InputRequestState.Input<*, *> -> {
						it.isValid()
					}
					else -> false
				}
			}
			.distinctUntilChanged()
			.collect { isEnabled ->
				commitView?.isEnabled = isEnabled
				// Called next to the commitView update, so both overloads learn about every change
				// in validity.
				commitAction.invoke(isEnabled)
			}
	}
}

/**
 * Replaces any existing click listener and clears it to null on close instead of restoring it.
 */
private fun View.clicks(): Flow<Unit> =
	callbackFlow {
		setOnClickListener {
			trySend(Unit)
		}
		awaitClose {
			setOnClickListener(null)
		}
	}

/**
 * Will emit a value when IME done is pressed in [TextView]
 */
private fun TextView.editorActionsDone(): Flow<Unit> =
	callbackFlow {
		val listener = TextView.OnEditorActionListener { _, actionId, _ ->
			var handled = false
			// Only DONE returns true, so other IME actions keep their default handling.
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				trySend(Unit)
				handled = true
			}
			handled
		}
		setOnEditorActionListener(listener)
		awaitClose {
			setOnEditorActionListener(null)
		}
	}

/**
 * Emits value for each text change
 */
private fun TextView.textChanges(): Flow<CharSequence?> =
	callbackFlow {
		val watcher = object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) = Unit
			override fun beforeTextChanged(
				s: CharSequence?, start: Int, count: Int, after: Int,
			) = Unit

			override fun onTextChanged(
				s: CharSequence?, start: Int, before: Int, count: Int,
			) {
				// trySend never suspends inside the UI callback. A change is dropped only if the
				// flow's buffer is full.
				trySend(s)
			}
		}
		addTextChangedListener(watcher)
		awaitClose {
			removeTextChangedListener(watcher)
		}
	}

private fun View.focusChanges(): Flow<Boolean> =
	callbackFlow {
		// Wraps whatever listener is set when collection starts and puts it back on close. Each
		// field is collected twice, so its two focus flows chain onto each other.
		val previous = onFocusChangeListener
		val listener = View.OnFocusChangeListener { view, isFocused ->
			previous?.onFocusChange(view, isFocused)
			trySend(isFocused)
		}
		setOnFocusChangeListener(listener)
		awaitClose {
			setOnFocusChangeListener(previous)
		}
	}

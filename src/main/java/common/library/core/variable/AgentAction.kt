package common.library.core.variable

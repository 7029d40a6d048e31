package common.library.api

/*
 * Kodein type token naming KnowledgeBaseRepository as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault18 : org.kodein.di.TypeReference<ru.melrero.api.knowledge_base.KnowledgeBaseRepository>()

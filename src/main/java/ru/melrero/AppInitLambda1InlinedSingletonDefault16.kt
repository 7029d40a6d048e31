/*
 * Kodein type token describing the KnowledgeBaseRepositoryImpl type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault16 : org.kodein.di.TypeReference<ru.melrero.api.knowledge_base.KnowledgeBaseRepositoryImpl>()

/*
 * Turns an integer index into fixed sample values: colours, filler text, phone numbers, person
 * names, image and avatar addresses, categories, street addresses, event and vacancy texts, and
 * lists of conditions, requirements and tags. Each getter reads from a private table that is built
 * once, when the object first initialises. The same index therefore always returns the same value,
 * and no getter keeps state between calls. Single values are picked through loopGet, while the
 * list getters return a prefix whose length comes from getIndexFromLoopIndex. The tables differ in
 * size, so one index reused across getters gives values that shift against each other rather than
 * staying paired.
 */
package ru.melrero.api.global

import android.net.Uri
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.PersonName
import common.library.core.PersonNameWithoutToggle
import common.library.core.getOrThrow
import common.library.core.collection.create
import common.library.core.collection.getIndexFromLoopIndex
import common.library.core.collection.loopGet
import common.library.core.color.Color
import common.library.core.color.parseHex
import common.library.core.phone_number.FullMobilePhoneNumberParser
import kotlin.math.abs
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.Condition
import ru.melrero.domain.ConditionId
import ru.melrero.domain.File
import ru.melrero.domain.FileId
import ru.melrero.domain.Requirement
import ru.melrero.domain.RequirementId
import ru.melrero.domain.Tag
import ru.melrero.domain.TagId

/**
 * Kotlin initialises the object on its first access, and at that moment every table below is built
 * and every hex colour is parsed.
 */
object GlobalMockData {
    /**
     * The one filler paragraph that getLargeText repeats and then cuts to a requested length.
     */
    private val textPlaceholder = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Suspendisse magna nulla, fringilla sit amet dui eu, posuere viverra massa. Duis metus tortor, dignissim feugiat vestibulum sit amet, venenatis ac mauris. Curabitur a mollis ipsum. Interdum et malesuada fames ac ante ipsum primis in faucibus. Nulla dictum nisi eget placerat lacinia. Vivamus non libero eu ante tristique elementum. Morbi vitae tempus arcu, sit amet congue augue. Phasellus cursus elit eu mi feugiat sagittis. Suspendisse et sapien et augue commodo maximus et a sapien. Duis at suscipit leo, egestas consequat ex. Etiam justo tellus, sodales a varius commodo, ultricies at mi. Cras laoreet arcu lectus, in mattis lectus dapibus eget. Integer laoreet enim a finibus ultrices. Vestibulum pellentesque justo id sapien luctus vestibulum. Vestibulum ante ipsum primis in faucibus orci luctus et ultrices posuere cubilia curae; In rutrum ligula in feugiat pellentesque."

    /**
     * These are parsed eagerly with getOrThrow, so a malformed hex literal here would throw during
     * object initialisation. That would break every getter of this object, not only the colour
     * ones.
     */
    private val dimColors = arrayOf(
        Color.Rgb.parseHex("#FFF5D7").getOrThrow(),
        Color.Rgb.parseHex("#FDEEEA").getOrThrow(),
        Color.Rgb.parseHex("#E7E9FE").getOrThrow(),
        Color.Rgb.parseHex("#c7ffce").getOrThrow(),
        Color.Rgb.parseHex("#ff7dc2").getOrThrow()
    )

    /**
     * Each call converts the chosen Rgb value to Argb. The table has five entries, and loopGet
     * decides which one an index outside that range reaches.
     */
    fun getDimColor(index: Int): Color.Argb = dimColors.loopGet(index).toArgb()
    /**
     * Shifts the index by half the table size using integer division. With five colours, 5 / 2 is
     * 2, so index 0 reads position 2 and index 1 reads position 3, giving a different entry than
     * getDimColor for the same index. Positions past the end are left to loopGet to map.
     */
    fun getOppositeDimColor(index: Int): Color.Argb = dimColors.loopGet(
        index + dimColors.size / 2
    ).toArgb()

    /**
     * A second palette of four colours. getColor returns these as Rgb with no conversion, unlike
     * the dim palette.
     */
    private val color = arrayOf(
        Color.Rgb.parseHex("#D27E17").getOrThrow(),
        Color.Rgb.parseHex("#FC5130").getOrThrow(),
        Color.Rgb.parseHex("#1EC574").getOrThrow(),
        Color.Rgb.parseHex("#7881CF").getOrThrow()
    )

    fun getColor(index: Int): Color.Rgb = color.loopGet(index)

    /**
     * Builds text of a chosen length from the filler paragraph. With no preferredSize, the result
     * is the optional prefix followed by exactly one copy of the paragraph.
     */
    fun getLargeText(prefix: String? = null, preferredSize: Int? = null): String {
        // The prefix counts toward the requested length, because it is joined before any padding
        // or cutting happens.
        var result = prefix?.plus(textPlaceholder) ?: textPlaceholder

        preferredSize?.let {
            // Appends whole copies of the paragraph until the text is at least as long as
            // requested. The loop runs zero times when the prefixed text is already long enough.
            while (result.length < it) {
                result += textPlaceholder
            }
            // Cuts the text to exactly the requested length, so a preferredSize of 0 yields an
            // empty string even when a prefix is given. A negative size makes substring throw.
            result = result.substring(0, it)
        }

        return result
    }

    /**
     * Zero-pads the index to ten digits after the +7 prefix, so index 42 becomes +70000000042. The
     * largest Int has ten digits, so a positive index never overflows the width. A negative index
     * puts a minus sign inside the digits: -5 gives +7-000000005. getOrThrow throws whenever the
     * parser rejects the resulting string.
     */
    fun getPhoneNumber(index: Int): Phonenumber.PhoneNumber = String
        .format(
            "+7%010d",
            index
        )
        .let { FullMobilePhoneNumberParser.parse(it).getOrThrow() }

    /**
     * Forty-four given names. getPersonName pairs them with the 25-entry surname table using the
     * same index.
     */
    private val names = arrayOf(
        "Азиз",
        "Айдар",
        "Айрат",
        "Акакий",
        "Аким",
        "Алан",
        "Александр",
        "Алексей",
        "Али",
        "Алик",
        "Алим",
        "Анзор",
        "Антон",
        "Анфим",
        "Арам",
        "Вардан",
        "Василий",
        "Вениамин",
        "Виктор",
        "Вильгельм",
        "Вит",
        "Виталий",
        "Владимир",
        "Ираклий",
        "Исаак",
        "Максим",
        "Максимилиан",
        "Максуд",
        "Мансур",
        "Мар",
        "Марат",
        "Марк",
        "Марсель",
        "Расим",
        "Расул",
        "Ратмир",
        "Раушан",
        "Рафаэль",
        "Юлиан",
        "Юлий",
        "Юнус",
        "Юрий",
        "Юстиниан",
        "Юстус"
    )

    private val surnames = arrayOf(
        "Иванов",
        "Дубровин",
        "Голиков",
        "Курочкин",
        "Латышев",
        "Добрынин",
        "Барсуков",
        "Глушков",
        "Чеботарев",
        "Москвин",
        "Уваров",
        "Безруков",
        "Муратов",
        "Раков",
        "Снегирев",
        "Гладков",
        "Злобин",
        "Моргунов",
        "Поликарпов",
        "Рябинин",
        "Судаков",
        "Кукушкин",
        "Калачев",
        "Грибов",
        "Елизаров"
    )

    /**
     * Both tables are read with one index but hold 44 and 25 entries. Up to index 24 the name and
     * surname come from the same position. Beyond that, each table maps the index separately
     * through loopGet, so the pairs drift apart instead of repeating together.
     */
    fun getPersonName(index: Int): PersonName = PersonName
        .empty()
        .withName(names.loopGet(index))
        .withSurname(surnames.loopGet(index))

    /**
     * Feeds the same two strings as getPersonName into PersonNameWithoutToggle, so both getters
     * agree on name and surname for any index.
     */
    fun getPersonNameWithoutToggle(index: Int) = PersonNameWithoutToggle
        .empty()
        .withName(names.loopGet(index))
        .withSurname(surnames.loopGet(index))

    /**
     * Six icon addresses, parsed once when the object initialises rather than on every call.
     */
    private val icons = arrayOf(
        Uri.parse("https://img2.freepng.ru/20180912/lie/kisspng-dallas-mavericks-nba-american-airlines-center-logo-5b99ac91bff2c5.8095752415367978417862.jpg"),
        Uri.parse("https://i.pinimg.com/originals/d9/61/50/d96150f3f1d302c2b5970bf42e759ba1.png"),
        Uri.parse("https://e7.pngegg.com/pngimages/747/118/png-clipart-lion-logo-roar-lions-lion-y-white-mammal.png"),
        Uri.parse("https://i.pinimg.com/originals/42/47/dd/4247dd5ecca7e30760dd14573606e098.jpg"),
        Uri.parse("https://i11.fotocdn.net/s121/19d10cced9e669a7/user_xl/2778761652.jpg"),
        Uri.parse("https://e7.pngegg.com/pngimages/307/843/png-clipart-owl-computer-icons-owl-face-animals.png")
    )

    fun getIcon(index: Int): Uri = icons.loopGet(index)

    /**
     * Five image addresses, kept separate from the icon and avatar tables, so one index picks
     * unrelated entries across the three.
     */
    private val images = arrayOf(
        Uri.parse("https://i007.fotocdn.net/s105/f4058788db656b7e/public_pin_l/2246867065.jpg"),
        Uri.parse("https://www.nastol.com.ua/pic/201808/2560x1440/nastol.com.ua-297670.jpg"),
        Uri.parse("https://img1.goodfon.ru/wallpaper/original/5/15/ssha-maroon-bells-colorado.jpg"),
        Uri.parse("https://i.ytimg.com/vi/446ac326agA/maxresdefault.jpg"),
        Uri.parse("https://image.winudf.com/v2/image1/Y29tLmFwcHlidWlsZGVyLnJlZHN0dWRpb21hcmtldC5zb3VuZHNfcmVhbGF4X3NjcmVlbl8yXzE1NDkzNzEyNzdfMDI2/screen-2.jpg?fakeurl=1&type=.jpg")
    )

    fun getImage(index: Int): Uri = images.loopGet(index)

    /**
     * Seventeen category labels, read only by getCategory through loopGet.
     */
    private val categories = arrayOf(
        "Здравоохранение",
        "Природа",
        "Урбанистика",
        "Культура и искусство",
        "Интеллектуальная помощь",
        "Срочная помощь (ЧС)",
        "Ветераны и историческая память",
        "Старшее поколение",
        "Помощь лицам с ОВЗ",
        "Дети и молодежь",
        "Коронавирус",
        "Образование",
        "Спорт и события",
        "Поиск пропавших",
        "Права человека",
        "Медиа",
        "Другое",
    )

    fun getCategory(index: Int): String = categories.loopGet(index)

    /**
     * Seven avatar addresses shared by getAvatar and getAvatarUri, so both resolve the same
     * address for the same index.
     */
    private val avatars = arrayOf(
        Uri.parse("https://cdn.pixabay.com/photo/2018/01/06/09/25/hijab-3064633_1280.jpg"),
        Uri.parse("https://karopka.ru/upload/resize_cache/iblock/9c8/900_600_1/photo_6_1465500538.JPG"),
        Uri.parse("https://cdn.pixabay.com/photo/2015/11/07/11/01/couple-1030744_1280.jpg"),
        Uri.parse("https://cdn.pixabay.com/photo/2015/01/08/18/29/entrepreneur-593358_1280.jpg"),
        Uri.parse("https://games.mail.ru/hotbox/content_files/gallery/2020/12/11/d49a024e7ade40858a10df3b8976625d.png"),
        Uri.parse("https://скачать-ватсап-бесплатно.рус/wp-content/uploads/2018/10/avatarka-dlya-devushek-vatsap-1.jpg"),
        Uri.parse("https://avatarko.ru/img/kartinka/9/muzhchina_shlyapa_8785.jpg")
    )

    /**
     * The FileId is built from the raw index as text, not from the table position. Two indices
     * that land on the same avatar still produce files with different ids.
     */
    fun getAvatar(index: Int): File = File.restore(
        FileId.restore(
            index.toString()
        ),
        avatars.loopGet(index),
        ""
    )

    /**
     * Returns the bare address that getAvatar wraps in a File.
     */
    fun getAvatarUri(index: Int): Uri = avatars.loopGet(index)

    /**
     * Fifty-two street names. Some are listed twice, so two different positions can yield the same
     * street.
     */
    private val streets = arrayOf(
        "Дальняя",
        "Дачная",
        "Двинка",
        "Двинской",
        "Двинской",
        "Дежневцев",
        "Декабристов",
        "Деповская",
        "Депутатская",
        "Деревообделочников",
        "Дзержинского",
        "Динамо",
        "Добролюбова",
        "Доковская",
        "Донская",
        "Дорожная",
        "Дорожников",
        "Дрейера",
        "Дружбы",
        "Заводская",
        "Заводская",
        "Загородная",
        "Закемовского",
        "Закрытая",
        "Заливная",
        "Западная",
        "Заречная",
        "Комарова",
        "Комбинатовская",
        "Коммунальная",
        "Комсомольская",
        "Конечная",
        "Конзихинская",
        "Кононова",
        "Кооперативная",
        "Копылова",
        "Корабельная",
        "Короткая",
        "Корпусная",
        "Малиновского",
        "Малоникольская",
        "Малоюросская",
        "Маслова",
        "Матросова",
        "Машиностроителей",
        "Маяковского",
        "Междуречье",
        "Мезенская",
        "Менделеева",
        "Металлистов",
        "Метеостанция",
        "Механизаторов"
    )

    /**
     * The house number is the index modulo 31, plus one: index 5 gives 6 and index 35 gives 5.
     * Kotlin's % keeps the sign, so index -5 gives -4, which abs turns into 4, and index -1 gives
     * house 0. A non-negative index always yields a number from 1 to 31.
     */
    fun getAddress(index: Int): String =
        "Ул. ${streets.loopGet(index)}, д. ${abs(index % 31 + 1)}"

    /**
     * Six titles against the five descriptions below. getEventTitle and getEventDescription with
     * one index share a position only while it stays within the shorter table.
     */
    private val eventTitles = arrayOf(
        "Открытый праздничный концерт ко Дню защиты детей",
        "Поездки в пансионат \"Щукинский\"",
        "Архитектурно-строительная выставка",
        "АРХ МОСКВА – одна из старейших архитектурно-строительных выставок Москвы. Ежегодно ведущие российские и зарубежные архитекторы и дизайнеры презентуют на АРХ Москве инновационные решения в сфере частного и градообразующего проектирования, строительства и оформления пространств. Это место встречи профессионалов и чиновников для обсуждения проблем современного зодчества, площадка для общения архитекторов и дизайнеров со своими заказчиками, территория для представления новых материалов и технологий. Деловая программа АРХ Москвы-2021 рифмуется с главной темой выставки – «Архитектура – Идеи» Главные темы-«камертоны» программы по дням: 3 июня. «Идея будущего. Материализация нереальностей» 4 июня. «Идея города. Путешествие к идеальному» 5 июня. «Идея автора. Проектировщики новых миров» 6 июня. «Банк идей. А что, если?»",
        "Помоги библиотеке",
        "Идеи, преображающие города"
    )

    fun getEventTitle(index: Int) = eventTitles.loopGet(index)

    /**
     * Five descriptions, returned exactly as written, including their embedded \n line breaks and
     * emoji.
     */
    private val eventDescriptions = arrayOf(
        "Концерт лауреатов Открытого фестиваля детско-юношеского творчества «Журавли Победы». С Днем защиты детей посетителей музея поздравят замечательные детские коллективы: студия танцев «Шаги» и ведущий творческий коллектив города Москвы «Музыкальная дорожка». Для гостей будет представлена программа, в которой дети исполнят танцевальные композиции и яркие детские песни -\"Баллада о мире», «Вишенки-серёжки», «А я иду, шагаю по Москве», «Трава у дома», «Мы маленькие дети», «Дельфины», «Круглая песня», «Колючки» и другие.",
        "Присоединяйтесь к команде добровольцев, если вы действительно хотите делать жизнь пожилых лучше и радостей!\n\n\n\nБлаготворительная организация \"ОПЕКА\" проводит очные мероприятия в пансионатах Москвы.\n\n\n\nВозможные форматы мероприятий:\n\n- когнитивные тренинги;\n\n- арт-терапия;\n\n- ЛФК;\n\n- творческие, кулинарные, музыкальные мастер-классы;\n\n- гарден-терапия;\n\n- пикник; \n\n- индивидуальная работа, особенно с лежачими (общение, чтение книг, любые доступные виды физической активности);\n\n\n\nВыезды планируются раз в 2 недели. Время занятости 2-3 часа.\n\n\n\nАдреса пансионатов в Москве:\n\n\"ПЕРОВСКИЙ\" улица 2-я Фрезерная д. 4\n\n\"ЩУКИНСКИЙ-2\" улица Габричевского, дом 5, корпус 10\n\n\"ЩУКИНСКИЙ\" улица Габричевского, дом 5, корпус 8\n\n\"АЛТУФЬЕВСКИЙ\" Москва, ул. Лескова 6 Б\n\n\n\nОбучение проходит в 3 этапа:\n\n1. Онлайн встреча с руководителем программы в ZOOM.\n\n2. Очный тренинг в коворкинге \"ТОЧКА\" по адресу: ул. 1я Машиностроения, д. 10.\n\n3. Ознакомительный выезд в пансионат.\n\n\n\nЭта вакансия подходит вам, если:\n\n1.Вы готовы уделить 4-6 часов свободного времени в месяц волонтерской деятельности;\n\n2. Вы готовы работать с пожилыми людьми;\n\n3. У вас есть внутренняя мотивация заниматься социальным волонтерством.",
        "АРХ МОСКВА – одна из старейших архитектурно-строительных выставок Москвы. Ежегодно ведущие российские и зарубежные архитекторы и дизайнеры презентуют на АРХ Москве инновационные решения в сфере частного и градообразующего проектирования, строительства и оформления пространств. Это место встречи профессионалов и чиновников для обсуждения проблем современного зодчества, площадка для общения архитекторов и дизайнеров со своими заказчиками, территория для представления новых материалов и технологий. Деловая программа АРХ Москвы-2021 рифмуется с главной темой выставки – «Архитектура – Идеи» Главные темы-«камертоны» программы по дням: 3 июня. «Идея будущего. Материализация нереальностей» 4 июня. «Идея города. Путешествие к идеальному» 5 июня. «Идея автора. Проектировщики новых миров» 6 июня. «Банк идей. А что, если?»",
        "Если тебе нравится библиоволонтерство, то это для тебя 📚\n\nВедется набор волонтеров для помощи с библиотечным фондом. Волонтёры смогут погрузится в жизнь библиотекаря в любое время.\n\n🕛 Режим работы библиотеки : 12:00-20:00, кроме понедельника и воскресенья.\n\n🧭 Адрес:\n\nМетро Кожуховская, ул. Трофимова 29\n\n📌 Функции: помощь с библиотечным фондом\n\n🎁 Для волонтеров:\n\n- благодарственное письмо\n\n- часы в ЛКВ",
        "Дорогие волонтеры приглашаем вас поддержать проведение Всероссийского конкурса \"Идеи, преображающие города\"\n\nВОЛОНТЕРЫ ОТ 18+ до 60 лет \n\nНам нужно большое количество волонтеров."
    )

    fun getEventDescription(index: Int) = eventDescriptions.loopGet(index)

    /**
     * Four vacancy descriptions, matching the four titles below position by position.
     */
    private val vacancyDescriptions = arrayOf(
        "Необходимы ответственные добровольцы, которые будут освещать мероприятие на странах в социальных сетях. Обещаем интересное времяпровождение. А главное, вы станете частью события, посвященного исполнению мечты 5 летнего мальчика.",
        "Приглашаем тебя стать волонтером-вожатым! Эта вакансия предполагает проживание с детьми в одном домике, консультацию наших гостей в бытовых вопросах и контроль за соблюдением режима дня",
        "Встреча гостей\n- владение информацией о месте и времени прибытия гостей;\n\n- иметь точный список прибывающих туристов;\n\n- бронирование транспорта для встречи гостей;\n\n- знать точное месторасположение проживания туристов (гостиницы, отеля, турбазы и т.д.\n\n- дать вводную информацию о городе и об объектах города;\n\n- сопровождение гостей до местопроживания;\n\n- информирование гостей о программе пребывания и графиком питания;\n\n- расселение гостей по номерам и информирование их об инфраструктуре гостиницы (отеля, турбазе и т.д.);\n\n- владеть информацией о традициях, истории, культуре города;\n\n- владеть информацией о социальной инфраструктуре (больницах, аптеках, магазинах и других объектах);\n\n- знать и соблюдать технику безопасности во время сопровождения;\n\n- сопровождение гостей с первого дня пребывания, в течение всего дня и нескольких дней;\n\n- знакомство гостей с историческими, культурными, спортивными объектами города и его инфраструктурой по маршруту следования;\n\n- обеспечить участие гостей в организуемых для них мероприятиях, вечерах, встречах.",
        "Управление автомашиной Ford Transit, \n- развоз хлебобулочных изделий\n - развоз работников завода\n",
    )

    /**
     * Same length as the description table, so one index picks the title and description from the
     * same position in both.
     */
    private val vacancyTitles = arrayOf(
        "Репортер",
        "Волонтер-вожатый",
        "Эксурсовод",
        "Волонтер-водитель"
    )

    fun getVacancyTitle(index: Int) = vacancyTitles.loopGet(index)
    fun getVacancyDescription(index: Int) = vacancyDescriptions.loopGet(index)

    /**
     * Seven condition labels. getConditions returns a prefix of this list, so a longer result
     * always contains every shorter one, in the same order.
     */
    private val conditions = persistentListOf(
        "Оплата проживания",
        "Оплата питания",
        "Проезд",
        "Сувенирная продукция",
        "Экипировка",
        "Билеты в театр",
        "Сертификат"
    )

    /**
     * subList treats its end as exclusive, so the +1 turns the position from getIndexFromLoopIndex
     * into a count. A returned position of 2 yields the first three labels, and a position of 6
     * yields the whole list. The position must lie between 0 and size - 1, or subList throws.
     */
    fun getConditions(index: Int): PersistentList<Condition> =
        conditions.subList(0, getIndexFromLoopIndex(index, conditions.size) + 1).toPersistentList().let {
            // The result starts from it.create() and is then rebuilt one label at a time.
            var result: PersistentList<Condition> = it.create()
            // add on a persistent list leaves the receiver unchanged and returns a new list.
            // Reassigning result on each pass is what accumulates the labels.
            it.forEach { label ->
                result = result.add(
                    Condition.restore(
                        ConditionId.restore(index.toLong()),
                        label
                    )
                )
            }
            result
        }

    /**
     * Seven requirement labels, cut into prefixes the same way as the conditions.
     */
    private val requirements = persistentListOf(
        "Гражданство РФ",
        "Мед. книжка",
        "18+",
        "Коммуникабельность",
        "Организаторские навыки",
        "Опыт работы волонтером",
        "Водительские права"
    )

    /**
     * Same prefix rule as getConditions: a position of 0 yields only the first label, and each
     * result is a prefix of every larger one.
     */
    fun getRequirements(index: Int): PersistentList<Requirement> =
        requirements.subList(0, getIndexFromLoopIndex(index, requirements.size) + 1).toPersistentList().let {
            var result: PersistentList<Requirement> = it.create()
            it.forEach { label ->
                result = result.add(
                    Requirement.restore(
                        RequirementId.restore(index.toLong()),
                        "",
                        false,
                        label
                    )
                )
            }
            result
        }

    /**
     * Four tag labels, so getTags returns between one and four tags.
     */
    private val tags = persistentListOf(
        "Можно с детьми",
        "Открытый доступ",
        "Обеды",
        "Оплата проезда"
    )

    /**
     * Same prefix construction as the other list getters; with four labels, a returned position of
     * 3 yields all of them.
     */
    fun getTags(index: Int): PersistentList<Tag> =
        tags.subList(0, getIndexFromLoopIndex(index, tags.size) + 1).toPersistentList().let {
            var result: PersistentList<Tag> = it.create()
            it.forEach { label ->
                result = result.add(
                    Tag.restore(
                        TagId.restore(index.toLong()),
                        label,
                        ""
                    )
                )
            }
            result
        }

    /**
     * Six city names, separate from the street table, so getCity and getAddress are not tied to
     * each other for a given index.
     */
    private val cities = arrayOf(
        "Москва",
        "Санкт-Петербург",
        "Рязань",
        "Тверь",
        "Калуга",
        "Калининград"
    )

    fun getCity(index: Int): String = cities.loopGet(index)
}

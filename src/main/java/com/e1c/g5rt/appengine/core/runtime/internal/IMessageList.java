/*
 * Declares localizable user-facing messages for runtime failures and project update checks, each
 * with the Russian text given in its @RuString annotation. Callers reach them through the Messages
 * instance.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
public interface IMessageList
{
	/**
	 * Built once when the interface is initialised; LocalizableFactory supplies the implementation
	 * behind these methods.
	 */
	static public IMessageList Messages = LocalizableFactory.create(IMessageList.class);
	// runtime
	@RuString("Произошла внутренняя ошибка. Обратитесь за помощью в службу поддержки")
	String internal_error();
	
	/**
	 * arg0 fills the {0} placeholder after a newline and tab, giving the detail of why the
	 * application data blocks the update.
	 */
	@RuString("Данные приложения не позволяют провести обновление:\n\t{0}")
	String project_update_error(String arg0);
	
	@RuString("При миграции данных произошла внутренняя ошибка.")
	String migration_internal_error();
	
	@RuString("При обновлении проекта возникла ошибка при работе с базой данных.")
	String database_migration_error();
	
	@RuString("При обновлении проекта возникла ошибка при работе с хранилищем информации о приложении.")
	String application_info_storage_error();
	
	@RuString("Для приложения не подготовлено обновление")
	String update_not_ready();
	
	@RuString("Невозможно провести обновление без остановки приложения, т. к. обновление предполагает изменение структуры данных")
	String online_update_does_not_possible();
	
	@RuString("У приложения нет обновления готового для завершения")
	String application_update_is_not_ready_for_commit();
	
	@RuString("Обновление может быть только завершено")
	String update_can_be_only_commit();
}

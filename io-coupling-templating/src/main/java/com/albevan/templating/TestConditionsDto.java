/*
 * Immutable holder for four strings describing a test condition: its name, success message, error
 * message and title, each set once in the constructor and read back through a getter.
 */
package com.albevan.templating;

public class TestConditionsDto
{
    private final String _conditionName;
    private final String _successMessage;
    private final String _errorMessage;
    private final String _testTitle;

    /**
     * Values are stored as given with no checks, so a getter returns null when null was passed.
     */
    public TestConditionsDto(String conditionName, String successMessage, String errorMessage, String testTitle)
    {
        _conditionName = conditionName;
        _successMessage = successMessage;
        _errorMessage = errorMessage;
        _testTitle = testTitle;
    }

    public String getConditionName()
    {
        return _conditionName;
    }

    public String getSuccessMessage()
    {
        return _successMessage;
    }

    public String getErrorMessage()
    {
        return _errorMessage;
    }

    public String getTestTitle()
    {
        return _testTitle;
    }
}
